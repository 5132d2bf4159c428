/*
 * Runs one of several UI actions on a MainActivity, chosen by a type code fixed at construction.
 * Codes 0 to 7 and 9 to 12 each show a long toast with one of three messages: the connection-lost
 * message near the bottom of the screen, the activity's try-again message, or its invitees-added
 * message. Each toast is shown only while the activity reports it is not finishing. Code 8
 * positions and sizes the logo and sets the message text size from saved preferences. Any other
 * code focuses the subject field and hides the soft keyboard.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class MainActivityTask implements Runnable {
    // Selects which UI action run() performs.
    public final byte type;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, byte type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                // Gravity 80 is Gravity.BOTTOM, with the toast raised 100 pixels; codes 1, 4 and 5
                // repeat this same branch.
                Toast toast = Toast.makeText(this.activity, AuthErrorMessages.connectionLostMessage, Toast.LENGTH_LONG);
                toast.setGravity(80, 0, 100);
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                // When the activity is finishing, the toast built above is dropped without being
                // shown.
                if (this.activity.isNotFinishing()) {
                    toast.show();
                    break;
                }
                break;
            }
            case 1: {
                Toast toast = Toast.makeText(this.activity, AuthErrorMessages.connectionLostMessage, Toast.LENGTH_LONG);
                toast.setGravity(80, 0, 100);
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (this.activity.isNotFinishing()) {
                    toast.show();
                    break;
                }
                break;
            }
            case 2: {
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (this.activity.isNotFinishing()) {
                    // Codes 2, 3, 6, 7, 10 and 12 show the activity's try-again text with the
                    // default toast placement.
                    Toast.makeText(this.activity, this.activity.tryAgainMessage, Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            }
            case 3: {
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (this.activity.isNotFinishing()) {
                    Toast.makeText(this.activity, this.activity.tryAgainMessage, Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            }
            case 4: {
                Toast toast = Toast.makeText(this.activity, AuthErrorMessages.connectionLostMessage, Toast.LENGTH_LONG);
                toast.setGravity(80, 0, 100);
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (this.activity.isNotFinishing()) {
                    toast.show();
                    break;
                }
                break;
            }
            case 5: {
                Toast toast = Toast.makeText(this.activity, AuthErrorMessages.connectionLostMessage, Toast.LENGTH_LONG);
                toast.setGravity(80, 0, 100);
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (this.activity.isNotFinishing()) {
                    toast.show();
                    break;
                }
                break;
            }
            case 6: {
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (this.activity.isNotFinishing()) {
                    Toast.makeText(this.activity, this.activity.tryAgainMessage, Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            }
            case 7: {
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (this.activity.isNotFinishing()) {
                    Toast.makeText(this.activity, this.activity.tryAgainMessage, Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            }
            case 8: {
                // Rule 15 is RelativeLayout.CENTER_VERTICAL, so the logo area is centred
                // vertically only when a large logo is forced; otherwise the rule is removed.
                if (!this.activity.forceLargeLogo) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.logoArea.getLayoutParams();
                    layoutParams.removeRule(15);
                    this.activity.logoArea.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.logoArea.getLayoutParams();
                    layoutParams.addRule(15);
                    this.activity.logoArea.setLayoutParams(layoutParams);
                }
                // These log lines wrap the logo sizing under the logoCrashed tag, so logcat shows
                // whether sizing started and finished.
                Log.d("logoCrashed", "adjustLogoSizeCo start");
                this.activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit();
                try {
                    // getLogoSize gives the width in first and the height in second; gravity 17 is
                    // Gravity.CENTER, and FIT_CENTER scales the image inside that box while
                    // keeping its aspect ratio.
                    Pair<Integer, Integer> logoSize = this.activity.getLogoSize();
                    LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(logoSize.first.intValue(), logoSize.second.intValue());
                    logoParams.gravity = 17;
                    this.activity.logoImage.setLayoutParams(logoParams);
                    this.activity.logoImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while sizing the logo is printed and stores
                    // toggle_filePathCompLogo as false, so nothing propagates.
                    this.activity.saveBookingPref("toggle_filePathCompLogo", "false");
                }
                Log.d("logoCrashed", "adjustLogoSizeCo end");
                // 24 is the fallback text size, used whenever the chosen value cannot be parsed.
                String defaultSize = String.valueOf(24);
                TextView textView = this.activity.messageText;
                MainActivity mainActivity = this.activity;
                SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(MainActivity.appPrefsName, 0);
                sharedPreferences.edit();
                int textSize = Integer.parseInt(defaultSize);
                try {
                    // The default for compNameSize follows the static screen flags, checked in
                    // order: 16 for the small layout, 24 for medium, and 28 for large or anything
                    // else. A stored string replaces that default. For example, on a medium screen
                    // with nothing stored the size is 24, while a stored "abc" throws
                    // NumberFormatException and the catch sets 24.
                    if (MainActivity.useSmallLayout) {
                        textSize = Integer.parseInt(sharedPreferences.getString("compNameSize", "16"));
                    } else if (MainActivity.isMediumScreen) {
                        textSize = Integer.parseInt(sharedPreferences.getString("compNameSize", "24"));
                    } else if (MainActivity.isLargeScreen) {
                        textSize = Integer.parseInt(sharedPreferences.getString("compNameSize", "28"));
                    } else {
                        textSize = Integer.parseInt(sharedPreferences.getString("compNameSize", "28"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    textSize = Integer.parseInt(defaultSize);
                }
                // A single-argument setTextSize interprets the value in scaled pixels (sp).
                textView.setTextSize(textSize);
                break;
            }
            case 9: {
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (this.activity.isNotFinishing()) {
                    // Codes 9 and 11 show the invitees-added confirmation text.
                    Toast.makeText(this.activity, this.activity.inviteesAddedMessage, Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            }
            case 10: {
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (this.activity.isNotFinishing()) {
                    Toast.makeText(this.activity, this.activity.tryAgainMessage, Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            }
            case 11: {
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (this.activity.isNotFinishing()) {
                    Toast.makeText(this.activity, this.activity.inviteesAddedMessage, Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            }
            case 12: {
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (this.activity.isNotFinishing()) {
                    Toast.makeText(this.activity, this.activity.tryAgainMessage, Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            }
            default: {
                // Focus is requested first, and the keyboard is hidden only if the subject field
                // actually took focus, using that field's window token.
                this.activity.subjectField.requestFocus();
                if (this.activity.subjectField.hasFocus()) {
                    // "input_method" is the Context.INPUT_METHOD_SERVICE name, which is why the
                    // cast to InputMethodManager holds.
                    InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                    MainActivity mainActivity = this.activity;
                    inputMethodManager.hideSoftInputFromWindow(mainActivity.subjectField.getWindowToken(), 0);
                    break;
                }
                break;
            }
        }
    }
}
