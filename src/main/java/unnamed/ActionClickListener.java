/*
 * Dispatches button clicks across the meeting-room app's admin, connection, booking, purchase and
 * style screens, choosing one action by the kind byte fixed at construction. The listener carries
 * three untyped slots, target, primary and secondary, and their runtime types depend on kind.
 * onClick casts them anew in each case, so a listener built for a given kind must receive exactly
 * the objects that case expects, or the cast throws ClassCastException at click time. Most cases
 * read or write SharedPreferences, show dialogs with 20-unit text and gray rounded buttons, or
 * start activities and background tasks. The default case builds a live style preview, using
 * returnFontTypeface for each text area.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.Conn_frag_exchange;
import mibeto.MeetingRoomSchedule.Conn_frag_google;
import mibeto.MeetingRoomSchedule.Conn_frag_local;
import mibeto.MeetingRoomSchedule.Conn_frag_server;
import mibeto.MeetingRoomSchedule.Help;
import mibeto.MeetingRoomSchedule.LogIn3;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Style_Settings;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.io.File;
import java.util.Calendar;

/**
 * One click handler shared by many screens: the field kind picks a branch in onClick, and a
 * non-null help field short-circuits everything into the mail action. The fields are final except
 * help, so a listener's behaviour cannot change after construction. Because the same class serves
 * unrelated screens, primary and secondary mean different things per kind, for example an Editor
 * and a dialog for kind 0 but a ToggleButton and a View for kind 2.
 */
public final class ActionClickListener implements View.OnClickListener {
    // kind selects which click action onClick performs
    public final byte kind; public final Object target; public final Object primary; public final Object secondary;
    /** The Help screen whose mail buttons this listener serves; null for every other use. */
    public Help help;

    /**
     * The Help screen's consulting (0), contact (1) and feature request (2) buttons: each opens an
     * e-mail to support with the matching subject.
     */
    public ActionClickListener(Help help, SharedPreferences preferences, byte kind) {
        // Delegates to the four-argument constructor, whose order is target, secondary, primary,
        // kind, so help becomes target, the preferences become secondary and primary stays null;
        // none of these slots is read on the mail path.
        this(help, preferences, null, kind);
        // Setting help after delegation is what makes onClick take the mail branch; without it a
        // kind of 0, 1 or 2 would instead run the admin or Exchange cases of the switch and fail
        // on the casts.
        this.help = help;
    }

    /**
     * Builds the listener for the demo popup's button: kind is forced to 7, so onClick expects
     * primary to be an Editor for the popup counters, secondary the SharedPreferences holding the
     * timer durations, and target the MainActivity that owns the popup.
     */
    public ActionClickListener(SharedPreferences.Editor primary, SharedPreferences secondary, MainActivity target) {
        kind = 7;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Maps a font name chosen in the style settings to a Typeface loaded from the app's assets,
     * comparing case-insensitively against localized string resources so the stored display name,
     * not a file name, decides the font. target must be a Style_Settings, because the cast on the
     * next line would otherwise throw. Each call creates a new Typeface from the asset file and
     * caches nothing.
     */
    public Typeface returnFontTypeface(String str) {
        // Style_Settings is used as the Context both for getString, which resolves the localized
        // font names, and for getAssets, which opens the font files under fonts/.
        Context self = (Style_Settings) target;
        Typeface R3;
        // Branches are tried top to bottom and the first match wins; a name that matches none of
        // them, including null-free unknown text, falls through to OpenSans in the final else, so
        // the method never returns null for a non-null name.
        if (str.equalsIgnoreCase(self.getString(R.string.OpenSans))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/OpenSans.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.Asap))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/Asap.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.Gudea))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/Gudea.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.Khula))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/Khula.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.Lora))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/Lora.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.Merriweather))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/Merriweather.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.Montserrat))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/Montserrat.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.PtMono))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/PtMono.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.PtSerif))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/PtSerif.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.RobotoSlab))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/RobotoSlab.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.Ruda))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/Ruda.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.OpenSans))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/OpenSans.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.Questrial))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/Questrial.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.Quicksand))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/Quicksand.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.Raleway))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/Raleway.TTF");
        } else if (str.equalsIgnoreCase(self.getString(R.string.Roboto))) {
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/Roboto.TTF");
        } else {
            // Fallback for unrecognised names: for example a stored value of "Arial" matches no
            // resource string and is drawn in OpenSans, which keeps the preview readable instead
            // of failing.
            R3 = Typeface.createFromAsset(self.getAssets(), "fonts/OpenSans.TTF");
        }
        return R3;
    }

    /**
     * Entry point for every click; the Help check comes first, then the switch on kind. All
     * branches run on the UI thread, so the long ones that decode bitmaps or load fonts delay the
     * click response rather than running in the background.
     */
    @Override
    public void onClick(final View view) {
        // help is only non-null for listeners built by the Help constructor, so this test routes
        // those three buttons away from the switch, whose cases 0 to 2 mean something unrelated.
        if (help != null) {
            // kind indexes the three subjects directly: 0 gives the consulting subject, 1 the
            // contact subject and 2 the feature request subject; any other kind would throw
            // ArrayIndexOutOfBoundsException here.
            String subject = new String[]{"Consulting request", "Contact request", "Feature request"}[kind];
            // The subject is percent-encoded with Uri.encode before being appended, so the spaces
            // in "Consulting request" become %20 and the mailto URI stays valid. ACTION_SENDTO
            // with a mailto URI limits the chooser to mail apps, and the chooser title is null.
            help.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO,
                    android.net.Uri.parse("mailto:support@signage.example?subject=" + android.net.Uri.encode(subject))), null));
            // Returning here keeps a Help listener from also falling into the switch below.
            return;
        }
        // obj is the target slot, cast to a different screen or helper type in each case below.
        Object obj = target;

        switch (kind) {
            // Confirmation of the admin release option: dismisses the dialog held in secondary,
            // then turns the display-only-logo mode off and release on, changing both the stored
            // strings and the switches so the screen and the preferences agree.
            case 0:
                ((ConnectionAlertDialog) secondary).dismiss();
                // primary is an Editor for this kind; both puts are batched on it and written
                // together by the single apply below.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) primary;
                // The two modes are treated as exclusive here: turning release on first clears
                // rearrangeCompanyLogoState and unchecks the logo-only switch.
                editor.putString("rearrangeCompanyLogoState", "false");
                ((AdminSettingsToggleListener) obj).settings.displayOnlyLogoSwitch.setChecked(false);
                editor.putString("releaseState", "true");
                ((AdminSettingsToggleListener) obj).settings.releaseSwitch.setChecked(true);
                // apply writes asynchronously; the switch states were already changed above, so
                // the UI does not wait for the write.
                editor.apply();
                break;
            // Same pattern as case 0 for room booking: logo-only mode is cleared, booking is
            // switched on, and the meeting subject field is enabled and given its editable
            // background so the admin can type into it straight away.
            case 1:
                ((ConnectionAlertDialog) secondary).dismiss();
                SharedPreferences.Editor editor1 = (SharedPreferences.Editor) primary;
                editor1.putString("rearrangeCompanyLogoState", "false");
                ((AdminSettingsToggleListener) obj).settings.displayOnlyLogoSwitch.setChecked(false);
                ((AdminSettingsToggleListener) obj).settings.bookRoomSwitch.setChecked(true);
                // Stored as the string "true", matching the string-valued flags used throughout
                // these preferences, not as a boolean.
                editor1.putString("bookroomState", "true");
                ((AdminSettingsToggleListener) obj).settings.meetBookSubjectEdit.setEnabled(true);
                ((AdminSettingsToggleListener) obj).settings.meetBookSubjectEdit.setBackground(((AdminSettingsToggleListener) obj).settings.getResources().getDrawable(R.drawable.color_edittext));
                editor1.apply();
                break;
            // Shows or hides the Exchange settings panel held in secondary according to the
            // ToggleButton in primary.
            case 2:
                // A Fade with duration 0 still goes through TransitionManager, so the visibility
                // change is applied as a zero-length transition on the panel's parent, that is,
                // immediately.
                Transition transition1 = new Fade();
                transition1.setDuration(0);
                // beginDelayedTransition must run before setVisibility; the transition captures
                // the parent's current state and animates the change made afterwards.
                TransitionManager.beginDelayedTransition((ViewGroup) ((View) secondary).getParent(), transition1);
                // When checked, the panel is shown and the Exchange fragment reloads its settings
                // with true; when unchecked it is set to GONE so it also stops taking layout
                // space.
                if (((ToggleButton) primary).isChecked()) {
                    ((View) secondary).setVisibility(View.VISIBLE);
                    ((Conn_frag_exchange) obj).loadSettings(true);
                } else {
                    ((View) secondary).setVisibility(View.GONE);
                }
                break;
            // Connect button of the Google connection screen. The path depends first on whether
            // the device is registered (aap_email), then on the purchase gate, then on whether a
            // user name was typed.
            case 3:
                Context context1;
                Intent MyIntent1;
                // "empty" is the default returned when aap_email was never stored, so this branch
                // means no registered e-mail; the comparison ignores case.
                if (((SharedPreferences) secondary).getString("aap_email", "empty").equalsIgnoreCase("empty")) {
                    // Without a registered e-mail the connection is only allowed if
                    // allowWithoutVerification is true and an admin e-mail
                    // (aap_email_adminSetting) was set; if either is missing, the user gets the
                    // registration dialog instead.
                    if ((!((SharedPreferences) secondary).getBoolean("allowWithoutVerification", false)) || (((SharedPreferences) secondary).getString("aap_email_adminSetting", "null").equalsIgnoreCase("null"))) {
                        j6 builder2 = new j6(((Conn_frag_google) obj).activity, R.style.AppThemeStyle);
                        f6 alertParams2 = (f6) builder2.c;
                        // The OK listener is SignOutDialogListener kind 1, which receives this
                        // listener so it can reach the same target and preferences.
                        alertParams2.k = false;
                        alertParams2.f = ((Conn_frag_google) obj).getString(R.string.appRegTitle);
                        builder2.n(((Conn_frag_google) obj).okLabel, new SignOutDialogListener(this, (byte) 1));
                        ConnectionAlertDialog dialog2 = builder2.g();
                        dialog2.show();
                        dialog2.getWindow().getAttributes();
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.setMargins(20, 20, 10, 0);
                        // AppHelpers.createButton is given the positive button id, text size 20
                        // and the margins set just above; the button it returns is then padded and
                        // styled with the gray rounded background and white text.
                        Button OKButton2 = AppHelpers.createButton(dialog2, DialogInterface.BUTTON_POSITIVE, 20, params2);
                        OKButton2.setPadding(20, 0, 20, 0);
                        AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, OKButton2, "#ffffff");
                    } else {
                        // The condition A && (!A || B) reduces to A && B: it opens PriceInfo only
                        // when Toggle.filterBypassed is true and package1Purchased is not "true".
                        // For example filterBypassed true with package1Purchased "false" shows the
                        // price screen, while filterBypassed false always goes on to connect.
                        if (((Toggle.filterBypassed) && ((!Toggle.filterBypassed) || (!"true".equalsIgnoreCase(((SharedPreferences) secondary).getString("package1Purchased", "false")))))) {
                            context1 = ((Conn_frag_google) obj).getApplicationContext();
                            MyIntent1 = new Intent(context1, PriceInfo.class);
                            ((Conn_frag_google) obj).startActivity(MyIntent1);
                        } else {
                            // The editor comes from the preferences in primary, while the checks
                            // above read secondary; the two slots are filled separately by whoever
                            // built this listener.
                            final SharedPreferences.Editor editor3 = ((SharedPreferences) primary).edit();
                            // A typed user name starts the connection; the empty field leads to
                            // the prompt dialog in the else branch.
                            if (!((Conn_frag_google) obj).usernameText.getText().toString().equalsIgnoreCase("")) {
                                AppContext c = AppContext.getInstance();
                                // The channel token is the customer type, a slash and the device
                                // identifier, for example "typeA/1234" for customer type "typeA"
                                // and device id "1234".
                                String s = AppContext.getCustomerType() + "/" + c.getDeviceIdentifier();
                                Log.d("cloudMessage", "getInstanceId failed using backend" + c.getDeviceIdentifier());
                                // The token, the account it belongs to and the marker "backend"
                                // are stored together in one apply, so later code reading
                                // channelBackendOrNotification finds a matching token and account.
                                editor3.putString("channelTokenForNotification", s);
                                editor3.putString("channelCreatedForAccount", ((Conn_frag_google) obj).userName);
                                editor3.putString("channelBackendOrNotification", "backend");
                                editor3.apply();
                                ((Conn_frag_google) obj).progressDialog = new ProgressDialog(((Conn_frag_google) obj).activity);
                                ((Conn_frag_google) obj).progressDialog.setMessage("\tPlease wait...");
                                ((Conn_frag_google) obj).progressDialog.show();
                                // The progress dialog is stored on the fragment before the task
                                // starts so StopChannelTask can reach and close it through the
                                // same object when it finishes.
                                new StopChannelTask((Conn_frag_google) obj).execute();
                            } else {
                                // Reached only when the user name is empty, so this test holds
                                // whenever it is evaluated; it guards the dialog that asks the
                                // user about the missing server details.
                                if ((((Conn_frag_google) obj).usernameText.getText().toString().equalsIgnoreCase(""))) {
                                    j6 builder3 = new j6(((Conn_frag_google) obj).activity, R.style.AppThemeStyle);
                                    f6 alertParams3 = (f6) builder3.c;
                                    alertParams3.k = false;
                                    alertParams3.d = ((Conn_frag_google) obj).getString(R.string.ConnServerTitle);
                                    alertParams3.f = ((Conn_frag_google) obj).getString(R.string.ConnServerMessage);
                                    // The negative button gets AdminSettingsDialogAction kind 14
                                    // and the positive one SignOutDialogListener kind 0; the
                                    // positive action is handed this listener so it can reuse the
                                    // same fragment and preferences.
                                    builder3.m(((Conn_frag_google) obj).noLabel, new AdminSettingsDialogAction((byte) 14));
                                    builder3.n(((Conn_frag_google) obj).yesLabel, new SignOutDialogListener(this, (byte) 0));
                                    ConnectionAlertDialog dialog3 = builder3.g();
                                    dialog3.show();
                                    dialog3.getWindow().getAttributes();
                                    // Margins are set after show because the dialog's buttons only
                                    // exist once it has been shown; f with BUTTON_POSITIVE and
                                    // BUTTON_NEGATIVE returns those buttons for styling.
                                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params3.setMargins(20, 20, 10, 0);
                                    TextView textView3 = ((TextView) dialog3.findViewById(android.R.id.message));
                                    textView3.setTextSize(20);
                                    Button YesButton3 = dialog3.f(DialogInterface.BUTTON_POSITIVE);
                                    YesButton3.setTextSize(20);
                                    YesButton3.setLayoutParams(params3);
                                    YesButton3.setPadding(20, 0, 20, 0);
                                    YesButton3.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
                                    // Color.parseColor("#ffffff") yields -1, the int for opaque
                                    // white; String.valueOf and Integer.parseInt turn it into "-1"
                                    // and back to -1, so the text colour is plain white.
                                    YesButton3.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#ffffff"))));
                                    Button NoButton3 = dialog3.f(DialogInterface.BUTTON_NEGATIVE);
                                    // The negative button is given margins of 20, 20, 0, 0 through
                                    // the same params object before it is laid out.
                                    params3.setMargins(20, 20, 0, 0);
                                    NoButton3.setTextSize(20);
                                    NoButton3.setLayoutParams(params3);
                                    NoButton3.setPadding(20, 0, 20, 0);
                                    AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, NoButton3, "#ffffff");
                                }
                            }
                        }
                    }
                } else {
                    // Registered-device branch: the same purchase gate and connect-or-prompt logic
                    // as above, without the registration checks, because an e-mail is already
                    // stored.
                    if (((Toggle.filterBypassed) && ((!Toggle.filterBypassed) || (!"true".equalsIgnoreCase(((SharedPreferences) secondary).getString("package1Purchased", "false")))))) {
                        context1 = ((Conn_frag_google) obj).getApplicationContext();
                        MyIntent1 = new Intent(context1, PriceInfo.class);
                        ((Conn_frag_google) obj).startActivity(MyIntent1);
                    } else {
                        // Identical flow to the unregistered path once verification passed: store
                        // the backend channel token, show a wait dialog and run StopChannelTask,
                        // or prompt when no user name was entered.
                        final SharedPreferences.Editor editor3 = ((SharedPreferences) primary).edit();
                        if (!((Conn_frag_google) obj).usernameText.getText().toString().equalsIgnoreCase("")) {
                            AppContext c = AppContext.getInstance();
                            String s = AppContext.getCustomerType() + "/" + c.getDeviceIdentifier();
                            Log.d("cloudMessage", "getInstanceId failed using backend" + c.getDeviceIdentifier());
                            editor3.putString("channelTokenForNotification", s);
                            editor3.putString("channelCreatedForAccount", ((Conn_frag_google) obj).userName);
                            editor3.putString("channelBackendOrNotification", "backend");
                            editor3.apply();
                            ((Conn_frag_google) obj).progressDialog = new ProgressDialog(((Conn_frag_google) obj).activity);
                            ((Conn_frag_google) obj).progressDialog.setMessage("\tPlease wait...");
                            ((Conn_frag_google) obj).progressDialog.show();
                            new StopChannelTask((Conn_frag_google) obj).execute();
                        } else {
                            if ((((Conn_frag_google) obj).usernameText.getText().toString().equalsIgnoreCase(""))) {
                                j6 builder3 = new j6(((Conn_frag_google) obj).activity, R.style.AppThemeStyle);
                                f6 alertParams3 = (f6) builder3.c;
                                alertParams3.k = false;
                                alertParams3.d = ((Conn_frag_google) obj).getString(R.string.ConnServerTitle);
                                alertParams3.f = ((Conn_frag_google) obj).getString(R.string.ConnServerMessage);
                                builder3.m(((Conn_frag_google) obj).noLabel, new AdminSettingsDialogAction((byte) 14));
                                builder3.n(((Conn_frag_google) obj).yesLabel, new SignOutDialogListener(this, (byte) 0));
                                ConnectionAlertDialog dialog3 = builder3.g();
                                dialog3.show();
                                dialog3.getWindow().getAttributes();
                                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params3.setMargins(20, 20, 10, 0);
                                TextView textView3 = ((TextView) dialog3.findViewById(android.R.id.message));
                                textView3.setTextSize(20);
                                Button YesButton3 = dialog3.f(DialogInterface.BUTTON_POSITIVE);
                                YesButton3.setTextSize(20);
                                YesButton3.setLayoutParams(params3);
                                YesButton3.setPadding(20, 0, 20, 0);
                                YesButton3.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
                                YesButton3.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#ffffff"))));
                                Button NoButton3 = dialog3.f(DialogInterface.BUTTON_NEGATIVE);
                                params3.setMargins(20, 20, 0, 0);
                                NoButton3.setTextSize(20);
                                NoButton3.setLayoutParams(params3);
                                NoButton3.setPadding(20, 0, 20, 0);
                                AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, NoButton3, "#ffffff");
                            }
                        }
                    }
                }
                break;
            // Connect button of the local calendar screen: validates a typed .ics path, then
            // switches the stored connection to local and clears every Exchange, server and Google
            // setting before returning to MainActivity.
            case 4:
                Context context2;
                // Unlike cases 3 and 5 this test uses equals, so only the exact lowercase default
                // "empty" counts as unregistered.
                if (((SharedPreferences) secondary).getString("aap_email", "empty").equals("empty")) {
                    if ((!((SharedPreferences) secondary).getBoolean("allowWithoutVerification", false)) || (((SharedPreferences) secondary).getString("aap_email_adminSetting", "null").equalsIgnoreCase("null"))) {
                        j6 builder2 = new j6(((Conn_frag_local) obj).activity, R.style.AppThemeStyle);
                        f6 alertParams2 = (f6) builder2.c;
                        alertParams2.k = false;
                        alertParams2.f = ((Conn_frag_local) obj).getString(R.string.appRegTitle);
                        // The OK action here is LocalConnectListener kind 1, the local screen's
                        // counterpart to the listener used in the Google case.
                        builder2.n(((Conn_frag_local) obj).okLabel, new LocalConnectListener(this, (byte) 1));
                        ConnectionAlertDialog dialog2 = builder2.g();
                        dialog2.show();
                        dialog2.getWindow().getAttributes();
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.setMargins(20, 20, 10, 0);
                        Button OKButton2 = AppHelpers.createButton(dialog2, DialogInterface.BUTTON_POSITIVE, 20, params2);
                        OKButton2.setPadding(20, 0, 20, 0);
                        AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, OKButton2, "#ffffff");
                    } else {
                        // Same reduced gate as the Google case: PriceInfo opens only when
                        // filterBypassed is true and package1Purchased is not "true".
                        if (((Toggle.filterBypassed) && ((!Toggle.filterBypassed) || (!"true".equalsIgnoreCase(((SharedPreferences) secondary).getString("package1Purchased", "false")))))) {
                            context2 = ((Conn_frag_local) obj).getApplicationContext();
                            Intent MyIntent2 = new Intent(context2, PriceInfo.class);
                            ((Conn_frag_local) obj).startActivity(MyIntent2);
                        } else {
                            final SharedPreferences.Editor editor2 = ((SharedPreferences) primary).edit();
                            // An empty path skips validation and shows the confirmation dialog in
                            // the else branch; a non-empty path goes through the pattern and file
                            // checks.
                            if (!(((Conn_frag_local) obj).localPathEdit.getText().toString().equals(""))) {
                                boolean test1 = false;
                                // File.exists is evaluated before the pattern check, but its
                                // result only matters once the path matches.
                                File testFile1 = new File(((Conn_frag_local) obj).localPathEdit.getText().toString());
                                test1 = testFile1.exists();
                                // The pattern's dot is unescaped, so it matches any character
                                // followed by "ics" anywhere in the path: "/sdcard/room.ics"
                                // matches, and so does a path containing "xics". A non-matching
                                // path shows ConnLocalToast3; a matching path whose file is
                                // missing shows ConnLocalToast2.
                                if (((Conn_frag_local) obj).localPathEdit.getText().toString().matches("(.*).ics(.*)")) {
                                    if (test1) {
                                        ((Conn_frag_local) obj).localPathEdit.getText().toString();
                                        // Choosing a local file leaves demo mode, which other
                                        // screens read through demoSelected.
                                        editor2.putString("demoSelected", "false");

                                        // The path is stored exactly as typed, and Save&Exit
                                        // records "local" as the active connection type.
                                        editor2.putString("LocalPath", ((Conn_frag_local) obj).localPathEdit.getText().toString());
                                        editor2.putString("Save&Exit", "local");
                                        editor2.putString("ConnSetMainActCheck", "false");
                                        // Every Exchange key is blanked, and IsExchangeResource
                                        // set to "false", so no stale account, URL, password or
                                        // calendar list from an earlier Exchange connection
                                        // remains once local mode is active.
                                        editor2.putString("ExchangeUser", "");
                                        editor2.putString("ExchangeUrl", "");
                                        editor2.putString("ExchangePwd", "");
                                        editor2.putString("ExchangeResource", "");
                                        editor2.putString("IsExchangeResource", "false");
                                        editor2.putString("SelectedCalendarExchange", "");
                                        editor2.putString("SelectedCalendarAddressExchange", "");
                                        editor2.putString("selectedCalendarIDExchange", "");
                                        editor2.putString("calendarArrayExchange", "");
                                        editor2.putString("calendarArrayAddressExchange", "");
                                        editor2.putString("calendarIdsArrayExchange", "");

                                        // The server and Google credentials and the calendar
                                        // selections are cleared as well, leaving the local path
                                        // as the only configured source.
                                        editor2.putString("ServerUser", "");
                                        editor2.putString("ServerUrl", "");
                                        editor2.putString("ServerPwd", "");
                                        editor2.putString("GoogleUser", "");
                                        editor2.putString("GooglePwd", "");
                                        editor2.putString("SelectedCalendar", "");
                                        editor2.putString("selectedCalendarID", "");
                                        editor2.putString("calendarArray", "");
                                        // FormHelpers.putStrings writes the remaining pairs, an
                                        // empty calendarIdsArray and displayParsingMessage "true",
                                        // on the same editor so they are saved by the same apply.
                                        FormHelpers.putStrings(editor2, "calendarIdsArray", "", "displayParsingMessage", "true");

                                        // The success toast is shown before the preferences are
                                        // applied and before MainActivity starts, so it stays
                                        // visible during the switch.
                                        Toast.makeText(((Conn_frag_local) obj), ((Conn_frag_local) obj).getString(R.string.ConnLocalToast1), Toast.LENGTH_LONG).show();
                                        {
                                            // Resets the Exchange token-refresh bookkeeping to an
                                            // empty error and zero tries, so a later Exchange
                                            // connection starts its retry count from 0.
                                            String retryErrorStored = "";
                                            int retryCounter = 0;
                                            // These counters live in MyPreferenceFile and are
                                            // written through their own editor and apply, separate
                                            // from editor2.
                                            SharedPreferences mySharedPreferences2 = ((Conn_frag_local) obj).getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor_test2 = mySharedPreferences2.edit();
                                            editor_test2.putString("exchangeTokenRefreshErrorStored", retryErrorStored);
                                            editor_test2.putInt("exchangeTokenRefreshTriesCounterStored", retryCounter);
                                            editor_test2.apply();
                                            // Only when debugExpLog is "true" is the moment of the
                                            // reset recorded, as the Date string of the current
                                            // time, for example "Mon Jan 01 10:30:00 GMT 2024".
                                            if (mySharedPreferences2.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                                                final Calendar c = Calendar.getInstance();
                                                String ts = c.getTime().toString();
                                                editor_test2.putString("resetExchangeTokenRefreshRetries", ts).apply();
                                            }
                                        }
                                        // editor2 is applied before MainActivity is started;
                                        // REORDER_TO_FRONT brings an existing MainActivity forward
                                        // instead of creating another copy.
                                        editor2.apply(); ((Conn_frag_local) obj).startActivity(new Intent((Conn_frag_local) obj, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                                    } else {
                                        // Path matches the .ics pattern but no file exists there.
                                        Toast.makeText(((Conn_frag_local) obj), ((Conn_frag_local) obj).getString(R.string.ConnLocalToast2), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    // Path does not contain "ics" after some character, so it is
                                    // rejected before the file is used.
                                    Toast.makeText(((Conn_frag_local) obj), ((Conn_frag_local) obj).getString(R.string.ConnLocalToast3), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // Empty path: a confirmation dialog with the local title and
                                // message; the negative button uses AdminSettingsDialogAction kind
                                // 15 and the positive LocalConnectListener kind 0.
                                j6 builder3 = new j6(((Conn_frag_local) obj).activity, R.style.AppThemeStyle);
                                f6 alertParams3 = (f6) builder3.c;
                                alertParams3.k = false;
                                alertParams3.d = ((Conn_frag_local) obj).getString(R.string.ConnLocalTitle);
                                alertParams3.f = ((Conn_frag_local) obj).getString(R.string.ConnLocalMessage);
                                builder3.m(((Conn_frag_local) obj).noLabel, new AdminSettingsDialogAction((byte) 15));
                                builder3.n(((Conn_frag_local) obj).yesLabel, new LocalConnectListener(this, (byte) 0));
                                ConnectionAlertDialog dialog3 = builder3.g();
                                dialog3.show();
                                dialog3.getWindow().getAttributes();
                                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params3.setMargins(20, 20, 10, 0);
                                TextView textView3 = ((TextView) dialog3.findViewById(android.R.id.message));
                                textView3.setTextSize(20);
                                Button YesButton3 = dialog3.f(DialogInterface.BUTTON_POSITIVE);
                                YesButton3.setTextSize(20);
                                YesButton3.setLayoutParams(params3);
                                YesButton3.setPadding(20, 0, 20, 0);
                                YesButton3.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
                                YesButton3.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#ffffff"))));
                                Button NoButton3 = dialog3.f(DialogInterface.BUTTON_NEGATIVE);
                                params3.setMargins(20, 20, 0, 0);
                                NoButton3.setTextSize(20);
                                NoButton3.setLayoutParams(params3);
                                NoButton3.setPadding(20, 0, 20, 0);
                                AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, NoButton3, "#ffffff");
                            }
                        }
                    }
                } else {
                    // Registered-device branch of the local connect: the same purchase gate, path
                    // validation and preference reset as above, skipping only the registration
                    // checks.
                    if (((Toggle.filterBypassed) && ((!Toggle.filterBypassed) || (!"true".equalsIgnoreCase(((SharedPreferences) secondary).getString("package1Purchased", "false")))))) {
                        context2 = ((Conn_frag_local) obj).getApplicationContext();
                        Intent MyIntent2 = new Intent(context2, PriceInfo.class);
                        ((Conn_frag_local) obj).startActivity(MyIntent2);
                    } else {
                        final SharedPreferences.Editor editor2 = ((SharedPreferences) primary).edit();
                        if (!(((Conn_frag_local) obj).localPathEdit.getText().toString().equals(""))) {
                            boolean test1 = false;
                            File testFile1 = new File(((Conn_frag_local) obj).localPathEdit.getText().toString());
                            test1 = testFile1.exists();
                            // Same unescaped pattern as above; the same three outcomes apply:
                            // ConnLocalToast3 when it fails, ConnLocalToast2 when the file is
                            // missing, and a full switch to local mode otherwise.
                            if (((Conn_frag_local) obj).localPathEdit.getText().toString().matches("(.*).ics(.*)")) {
                                if (test1) {
                                    ((Conn_frag_local) obj).localPathEdit.getText().toString();
                                    editor2.putString("demoSelected", "false");

                                    editor2.putString("LocalPath", ((Conn_frag_local) obj).localPathEdit.getText().toString());
                                    editor2.putString("Save&Exit", "local");
                                    editor2.putString("ConnSetMainActCheck", "false");
                                    editor2.putString("ExchangeUser", "");
                                    editor2.putString("ExchangeUrl", "");
                                    editor2.putString("ExchangePwd", "");
                                    editor2.putString("ExchangeResource", "");
                                    editor2.putString("IsExchangeResource", "false");
                                    editor2.putString("SelectedCalendarExchange", "");
                                    editor2.putString("SelectedCalendarAddressExchange", "");
                                    editor2.putString("selectedCalendarIDExchange", "");
                                    editor2.putString("calendarArrayExchange", "");
                                    editor2.putString("calendarArrayAddressExchange", "");
                                    editor2.putString("calendarIdsArrayExchange", "");

                                    editor2.putString("ServerUser", "");
                                    editor2.putString("ServerUrl", "");
                                    editor2.putString("ServerPwd", "");
                                    editor2.putString("GoogleUser", "");
                                    editor2.putString("GooglePwd", "");
                                    editor2.putString("SelectedCalendar", "");
                                    editor2.putString("selectedCalendarID", "");
                                    editor2.putString("calendarArray", "");
                                    FormHelpers.putStrings(editor2, "calendarIdsArray", "", "displayParsingMessage", "true");

                                    Toast.makeText(((Conn_frag_local) obj), ((Conn_frag_local) obj).getString(R.string.ConnLocalToast1), Toast.LENGTH_LONG).show();
                                    {
                                        String retryErrorStored = "";
                                        int retryCounter = 0;
                                        // As in the branch above, the retry counters are reset in
                                        // MyPreferenceFile so an old Exchange failure count does
                                        // not carry over.
                                        SharedPreferences mySharedPreferences2 = ((Conn_frag_local) obj).getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor_test2 = mySharedPreferences2.edit();
                                        editor_test2.putString("exchangeTokenRefreshErrorStored", retryErrorStored);
                                        editor_test2.putInt("exchangeTokenRefreshTriesCounterStored", retryCounter);
                                        editor_test2.apply();
                                        if (mySharedPreferences2.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                                            final Calendar c = Calendar.getInstance();
                                            String ts = c.getTime().toString();
                                            editor_test2.putString("resetExchangeTokenRefreshRetries", ts).apply();
                                        }
                                    }
                                    // The switch to local mode is applied before the activity
                                    // change, the same order as the unregistered branch.
                                    editor2.apply(); ((Conn_frag_local) obj).startActivity(new Intent((Conn_frag_local) obj, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                                } else {
                                    Toast.makeText(((Conn_frag_local) obj), ((Conn_frag_local) obj).getString(R.string.ConnLocalToast2), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(((Conn_frag_local) obj), ((Conn_frag_local) obj).getString(R.string.ConnLocalToast3), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            j6 builder3 = new j6(((Conn_frag_local) obj).activity, R.style.AppThemeStyle);
                            f6 alertParams3 = (f6) builder3.c;
                            alertParams3.k = false;
                            alertParams3.d = ((Conn_frag_local) obj).getString(R.string.ConnLocalTitle);
                            alertParams3.f = ((Conn_frag_local) obj).getString(R.string.ConnLocalMessage);
                            builder3.m(((Conn_frag_local) obj).noLabel, new AdminSettingsDialogAction((byte) 15));
                            builder3.n(((Conn_frag_local) obj).yesLabel, new LocalConnectListener(this, (byte) 0));
                            ConnectionAlertDialog dialog3 = builder3.g();
                            dialog3.show();
                            dialog3.getWindow().getAttributes();
                            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params3.setMargins(20, 20, 10, 0);
                            TextView textView3 = ((TextView) dialog3.findViewById(android.R.id.message));
                            textView3.setTextSize(20);
                            Button YesButton3 = dialog3.f(DialogInterface.BUTTON_POSITIVE);
                            YesButton3.setTextSize(20);
                            YesButton3.setLayoutParams(params3);
                            YesButton3.setPadding(20, 0, 20, 0);
                            YesButton3.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
                            YesButton3.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#ffffff"))));
                            Button NoButton3 = dialog3.f(DialogInterface.BUTTON_NEGATIVE);
                            params3.setMargins(20, 20, 0, 0);
                            NoButton3.setTextSize(20);
                            NoButton3.setLayoutParams(params3);
                            NoButton3.setPadding(20, 0, 20, 0);
                            AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, NoButton3, "#ffffff");
                        }
                    }
                }
                break;
            // Connect button of the calendar server screen: copies the three fields into the
            // fragment, checks connectivity and starts ServerCalendarDownloadTask, or reports
            // which fields are missing.
            case 5:
                Context context3;
                if (((SharedPreferences) secondary).getString("aap_email", "empty").equalsIgnoreCase("empty")) {
                    // Same registration rule as the other connect cases: without a stored e-mail
                    // the user must both be allowed to skip verification and have an admin e-mail
                    // set, otherwise the OK-only registration dialog appears.
                    if ((!((SharedPreferences) secondary).getBoolean("allowWithoutVerification", false)) || (((SharedPreferences) secondary).getString("aap_email_adminSetting", "null").equalsIgnoreCase("null"))) {
                        j6 builder2 = new j6(((Conn_frag_server) obj).cnserver, R.style.AppThemeStyle);
                        f6 alertParams2 = (f6) builder2.c;
                        alertParams2.k = false;
                        alertParams2.f = ((Conn_frag_server) obj).getString(R.string.appRegTitle);
                        // The server screen's dialogs are built on cnserver, and the OK action is
                        // ServerConnectListener kind 1.
                        builder2.n(((Conn_frag_server) obj).okLabel, new ServerConnectListener(this, (byte) 1));
                        ConnectionAlertDialog dialog2 = builder2.g();
                        dialog2.show();
                        dialog2.getWindow().getAttributes();
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.setMargins(20, 20, 10, 0);
                        Button OKButton2 = AppHelpers.createButton(dialog2, DialogInterface.BUTTON_POSITIVE, 20, params2);
                        OKButton2.setPadding(20, 0, 20, 0);
                        AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, OKButton2, "#ffffff");
                    } else {
                        // Reduced gate: PriceInfo only when filterBypassed is true and
                        // package1Purchased is not "true"; otherwise connection proceeds.
                        if (((Toggle.filterBypassed) && ((!Toggle.filterBypassed) || (!"true".equalsIgnoreCase(((SharedPreferences) secondary).getString("package1Purchased", "false")))))) {
                            context3 = ((Conn_frag_server) obj).getApplicationContext();
                            Intent MyIntent3 = new Intent(context3, PriceInfo.class);
                            ((Conn_frag_server) obj).startActivity(MyIntent3);
                        } else {
                            // Only the URL decides whether a connection is attempted; empty user
                            // name or password fields are still copied and passed on.
                            if (!(FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerUrl, ""))) {
                                ((Conn_frag_server) obj).selectedServer = ((Conn_frag_server) obj).etServerUrl.getText().toString();
                                ((Conn_frag_server) obj).selectedConnection = ((Conn_frag_server) obj).etServerUserName.getText().toString();
                                ((Conn_frag_server) obj).selectedTimeZone = ((Conn_frag_server) obj).etServerPasswd.getText().toString();
                                // isOnline is called on the class, so the instance built here is
                                // discarded; the check uses cnserver as its context.
                                new LicenseChecker();
                                if (LicenseChecker.isOnline(((Conn_frag_server) obj).cnserver)) {
                                    try {
                                        // The fields stored on the fragment just above are what
                                        // ServerCalendarDownloadTask works from, so they must be
                                        // assigned before execute. An exception while starting the
                                        // task is only printed, leaving the screen unchanged.
                                        new ServerCalendarDownloadTask((Conn_frag_server) obj).execute();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    // Offline: nothing is downloaded and ConnInternetFail is
                                    // shown; the copied fields stay on the fragment.
                                    Toast.makeText(((Conn_frag_server) obj), ((Conn_frag_server) obj).getString(R.string.ConnInternetFail), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // URL is empty in this branch; when all three fields are empty the
                                // user gets the server confirmation dialog, with
                                // AdminSettingsDialogAction kind 17 for no and
                                // ServerConnectListener kind 0 for yes.
                                if (FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerUrl, "") && FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerUserName, "") && FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerPasswd, "")) {
                                    j6 builder3 = new j6(((Conn_frag_server) obj).cnserver, R.style.AppThemeStyle);
                                    f6 alertParams3 = (f6) builder3.c;
                                    alertParams3.k = false;
                                    alertParams3.d = ((Conn_frag_server) obj).getString(R.string.ConnServerTitle);
                                    alertParams3.f = ((Conn_frag_server) obj).getString(R.string.ConnServerMessage);
                                    builder3.m(((Conn_frag_server) obj).noLabel, new AdminSettingsDialogAction((byte) 17));
                                    builder3.n(((Conn_frag_server) obj).yesLabel, new ServerConnectListener(this, (byte) 0));
                                    ConnectionAlertDialog dialog3 = builder3.g();
                                    dialog3.show();
                                    dialog3.getWindow().getAttributes();
                                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params3.setMargins(20, 20, 10, 0);
                                    TextView textView3 = ((TextView) dialog3.findViewById(android.R.id.message));
                                    textView3.setTextSize(20);
                                    Button YesButton3 = dialog3.f(DialogInterface.BUTTON_POSITIVE);
                                    YesButton3.setTextSize(20);
                                    YesButton3.setLayoutParams(params3);
                                    YesButton3.setPadding(20, 0, 20, 0);
                                    YesButton3.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
                                    YesButton3.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#ffffff"))));
                                    Button NoButton3 = dialog3.f(DialogInterface.BUTTON_NEGATIVE);
                                    params3.setMargins(20, 20, 0, 0);
                                    NoButton3.setTextSize(20);
                                    NoButton3.setLayoutParams(params3);
                                    NoButton3.setPadding(20, 0, 20, 0);
                                    AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, NoButton3, "#ffffff");
                                } else {
                                    // Because the URL is already known to be empty, this test is
                                    // true whenever it is reached, so a blank URL with a user name
                                    // or password filled shows ConnServerToast3.
                                    if ((FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerUrl, "")) || (FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerUserName, "")) || (FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerPasswd, ""))) {
                                        Toast.makeText(((Conn_frag_server) obj), ((Conn_frag_server) obj).getString(R.string.ConnServerToast3), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Registered-device branch of the server connect, with the same gate, field
                    // copy, connectivity check and missing-field handling as above.
                    if (((Toggle.filterBypassed) && ((!Toggle.filterBypassed) || (!"true".equalsIgnoreCase(((SharedPreferences) secondary).getString("package1Purchased", "false")))))) {
                        context3 = ((Conn_frag_server) obj).getApplicationContext();
                        Intent MyIntent3 = new Intent(context3, PriceInfo.class);
                        ((Conn_frag_server) obj).startActivity(MyIntent3);
                    } else {
                        if (!(FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerUrl, ""))) {
                            ((Conn_frag_server) obj).selectedServer = ((Conn_frag_server) obj).etServerUrl.getText().toString();
                            ((Conn_frag_server) obj).selectedConnection = ((Conn_frag_server) obj).etServerUserName.getText().toString();
                            ((Conn_frag_server) obj).selectedTimeZone = ((Conn_frag_server) obj).etServerPasswd.getText().toString();
                            new LicenseChecker();
                            // The download task is only started when online; the fields were
                            // already copied to the fragment just before this check.
                            if (LicenseChecker.isOnline(((Conn_frag_server) obj).cnserver)) {
                                try {
                                    new ServerCalendarDownloadTask((Conn_frag_server) obj).execute();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                Toast.makeText(((Conn_frag_server) obj), ((Conn_frag_server) obj).getString(R.string.ConnInternetFail), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // With an empty URL, all three empty gives the confirmation dialog and
                            // any other combination gives the ConnServerToast3 toast.
                            if (FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerUrl, "") && FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerUserName, "") && FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerPasswd, "")) {
                                j6 builder3 = new j6(((Conn_frag_server) obj).cnserver, R.style.AppThemeStyle);
                                f6 alertParams3 = (f6) builder3.c;
                                alertParams3.k = false;
                                alertParams3.d = ((Conn_frag_server) obj).getString(R.string.ConnServerTitle);
                                alertParams3.f = ((Conn_frag_server) obj).getString(R.string.ConnServerMessage);
                                builder3.m(((Conn_frag_server) obj).noLabel, new AdminSettingsDialogAction((byte) 17));
                                builder3.n(((Conn_frag_server) obj).yesLabel, new ServerConnectListener(this, (byte) 0));
                                ConnectionAlertDialog dialog3 = builder3.g();
                                dialog3.show();
                                dialog3.getWindow().getAttributes();
                                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params3.setMargins(20, 20, 10, 0);
                                TextView textView3 = ((TextView) dialog3.findViewById(android.R.id.message));
                                textView3.setTextSize(20);
                                Button YesButton3 = dialog3.f(DialogInterface.BUTTON_POSITIVE);
                                YesButton3.setTextSize(20);
                                YesButton3.setLayoutParams(params3);
                                YesButton3.setPadding(20, 0, 20, 0);
                                YesButton3.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
                                YesButton3.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#ffffff"))));
                                Button NoButton3 = dialog3.f(DialogInterface.BUTTON_NEGATIVE);
                                params3.setMargins(20, 20, 0, 0);
                                NoButton3.setTextSize(20);
                                NoButton3.setLayoutParams(params3);
                                NoButton3.setPadding(20, 0, 20, 0);
                                AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, NoButton3, "#ffffff");
                            } else {
                                if ((FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerUrl, "")) || (FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerUserName, "")) || (FormHelpers.textEqualsIgnoreCase(((Conn_frag_server) obj).etServerPasswd, ""))) {
                                    Toast.makeText(((Conn_frag_server) obj), ((Conn_frag_server) obj).getString(R.string.ConnServerToast3), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }
                break;
            // Leaves the LogIn3 screen for Admin_Settings, first clearing the stored login flag
            // when a registered e-mail exists.
            case 6:
                Context context4 = ((LogIn3) obj);
                // The editor comes from the preferences in secondary, while the e-mail check reads
                // primary.
                final SharedPreferences.Editor editor42 = ((SharedPreferences) secondary).edit();
                // With no registered e-mail (default "empty") the LogIn flag is left untouched.
                if (((SharedPreferences) primary).getString("aap_email", "empty").equals("empty")) {

                } else {
                    editor42.putString("LogIn", "false");
                    // commit writes synchronously, so the "false" LogIn value is on disk before
                    // Admin_Settings starts and reads it.
                    editor42.commit();

                }
                // The intent is built from the application context but started from the LogIn3
                // activity, so no new-task flag is needed.
                Context context41 = context4.getApplicationContext();
                Intent MyIntent41 = new Intent(context41, Admin_Settings.class);
                MyIntent41.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MyIntent41.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context4.startActivity(MyIntent41);
                break;
            // Demo popup button: increments the press counter held on MainActivity, caps it, saves
            // it with the don't-show-again choice, closes the popup and restarts the countdown for
            // the next decision.
            case 7:
                // The field on MainActivity is updated first so the log lines and the scheduled
                // popup see the new count.
                int dontShowAgainCount = ((MainActivity) obj).dontShowAgainCounter + 1;
                ((MainActivity) obj).dontShowAgainCounter = dontShowAgainCount;
                int DONT_SHOW_AGAIN_COUNTER = 3;
                // The counter is capped at 4: a press at 2 stores 3, a press at 3 stores 4, and a
                // press at 4 gives 5, which is reset to 4, so the stored value never exceeds 4.
                if (dontShowAgainCount > DONT_SHOW_AGAIN_COUNTER) {
                    dontShowAgainCount = 4;
                    ((MainActivity) obj).dontShowAgainCounter = 4;
                }

                ((SharedPreferences.Editor) primary).putInt("dontShowAgainCounter", dontShowAgainCount);
                ((SharedPreferences.Editor) primary).putBoolean("dontShowAgainChecked", ((MainActivity) obj).dontShowAgainChecked);
                ((SharedPreferences.Editor) primary).apply();
                // Both log lines read the MainActivity fields after the cap and the save.
                Log.d("decideAndShowPopup", "pressed : " + String.valueOf(((MainActivity) obj).dontShowAgainCounter));
                Log.d("decideAndShowPopup", "pressed : " + String.valueOf(((MainActivity) obj).dontShowAgainChecked));

                ((MainActivity) obj).demoPopupDialog.dismiss();
                ((MainActivity) obj).demoPopupShown = false;

                ((MainActivity) obj).scheduleDecisionPopup();

                // Durations are stored as strings and parsed here; the defaults are 61000 ms for
                // the timer and 1000 ms per tick. A stored value that is not an integer makes
                // Integer.parseInt throw NumberFormatException.
                long timerDuration = Integer.parseInt(((SharedPreferences) secondary).getString("countDownTimerSixtySecs", "61000"));
                // The popup is dismissed and demoPopupShown cleared before the new timer starts,
                // so the MultiCaseCountDownTimer kind 1 replaces the old demoPopupTimer with a
                // fresh countdown.
                long countDownInterval = Integer.parseInt(((SharedPreferences) secondary).getString("countDownTimerInterval", "1000"));

                ((MainActivity) obj).demoPopupTimer = new MultiCaseCountDownTimer(this, timerDuration, countDownInterval, (byte) 1);
                ((MainActivity) obj).demoPopupTimer.start();

                break;
            // Kiosk "don't show again" checkbox: mirrors its state into MainActivity.inviteFailed
            // and into dontShowAgainCheckedKiosk, so the field and the stored value always match
            // after a click.
            case 8:
                if (((CheckBox) secondary).isChecked()) {
                    ((MainActivity) obj).inviteFailed = true;
                    ((SharedPreferences.Editor) primary).putBoolean("dontShowAgainCheckedKiosk", true).apply();
                    Log.d("decideAndShowPopup", "dontShowAgainChecked : " + String.valueOf(((MainActivity) obj).inviteFailed));
                } else {
                    ((MainActivity) obj).inviteFailed = false;
                    ((SharedPreferences.Editor) primary).putBoolean("dontShowAgainCheckedKiosk", false).apply();
                    Log.d("decideAndShowPopup", "dontShowAgainChecked : " + String.valueOf(((MainActivity) obj).inviteFailed));
                }
                break;
            case 9:
                // Release is allowed when attendees were fetched and the release option is not
                // enabled, or when releaseOn is set; otherwise the user only sees the upgrade
                // message below.
                if ((((RoomActionListener) obj).activity.attendeeFetchFlag && (!((RoomActionListener) obj).activity.releaseEnabled)) || ((RoomActionListener) obj).activity.releaseOn) {
                    // The timer sits in a one-element array so other listeners can swap it in; it
                    // may be null if no timer was started, hence the check before cancel.
                    if (((CountDownTimer[]) secondary)[0] != null) {
                        ((CountDownTimer[]) secondary)[0].cancel();
                    }
                    ((RoomActionListener) obj).activity.iconOne.setEnabled(true);
                    ((RoomActionListener) obj).activity.mainDialog.dismiss();

                    // BackgroundTask3 kind 0 runs the release work off the click handler,
                    // receiving this listener to reach the same activity and preferences.
                    new BackgroundTask3(this, (byte) 0).start();

                    System.out.println("checkin logic: " + "release PRESSD TRUE inside button");

                    // The message is the releasing label, the app start timestamp and the meeting
                    // label joined with spaces.
                    String releaseMessage = ((RoomActionListener) obj).activity.releasingLabel + " " + ((RoomActionListener) obj).activity.appStartTimestamp + " " + ((RoomActionListener) obj).activity.meetingLabel;

                    SpannableString spannableString = new SpannableString(releaseMessage);
                    // set size
                    float propor = (float) 1.5;
                    // RelativeSizeSpan 1.5 spans the whole string, drawing the progress text at
                    // 150% of the dialog's normal size.
                    spannableString.setSpan(new RelativeSizeSpan(propor), 0, spannableString.length(), 0);
                    ((RoomActionListener) obj).activity.progressDialog = new ProgressDialog(((RoomActionListener) obj).activity.hostActivity);
                    ((RoomActionListener) obj).activity.progressDialog.setMessage(spannableString);
                    ((RoomActionListener) obj).activity.progressDialog.setIndeterminate(false);
                    ((RoomActionListener) obj).activity.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, ((RoomActionListener) obj).activity.dismissLabel, new AdminSettingsDialogAction((byte) 22));
                    ((RoomActionListener) obj).activity.progressDialog.getWindow().getAttributes();
                    ((RoomActionListener) obj).activity.progressDialog.setCancelable(true);
                    // The progress dialog is only shown while the hosting activity is not
                    // finishing; showing a window for a finishing activity would fail.
                    if (((RoomActionListener) obj).activity.isNotFinishing()) {
                        ((RoomActionListener) obj).activity.progressDialog.show();
                    }

                    ((RoomActionListener) obj).activity.updateButtonVisibility(((RoomActionListener) obj).activity.iconOne, View.GONE, "3777", ((RoomActionListener) obj).activity.buttonLabelOne);

                } else {
                    // Outside the release condition, the upgrade toast appears only when
                    // releasePurchased is "false" and the activity is still active; otherwise the
                    // click does nothing.
                    if ((((SharedPreferences) primary).getString("releasePurchased", "false").equalsIgnoreCase("false")) && (((RoomActionListener) obj).activity.isNotFinishing())) {
                        Toast.makeText(((RoomActionListener) obj).activity.hostActivity, ((RoomActionListener) obj).activity.upgradeLabel, Toast.LENGTH_LONG).show();

                    }
                }
                break;
            // Booking confirmation: the pressed button in secondary is disabled to prevent a
            // second press, the book icon is re-enabled, and the pending timer and Exchange
            // booking callback are cancelled before the booking result is handled.
            case 10:
                ((Button) secondary).setEnabled(false);
                ((MainActivity) obj).bookIcon.setEnabled(true);
                ((CountDownTimer) primary).cancel();
                ((MainActivity) obj).bookingInProgress = true;
                ((MainActivity) obj).exchangeBookingCallback.cancel();
                // handleAccessResult is skipped while appStartFlag is set; otherwise it is passed
                // "blocks" when useBlocks is true and "mins" when it is false.
                if (!((MainActivity) obj).appStartFlag) {
                    ((MainActivity) obj).handleAccessResult((!((MainActivity) obj).useBlocks ? "mins" : "blocks"), true);
                }
                break;
            // Cancel for the room dialog: re-enables the table row, dismisses the dialog and
            // cancels the timer in the one-element array if one exists.
            case 11:
                ((RoomActionListener) obj).activity.tableRow.setEnabled(true);
                ((ConnectionAlertDialog) secondary).dismiss();
                if (((CountDownTimer[]) primary)[0] != null) {
                    ((CountDownTimer[]) primary)[0].cancel();
                }
                break;
            // Purchase button on PriceInfo: requires a network connection and a registered e-mail,
            // then either reports an existing licence or starts an inventory query through
            // iabHelper.
            case 12:
                new LicenseChecker();
                if (LicenseChecker.isOnline(((PriceInfo) obj).self)) {
                    // userEmail "empty" means the device is not registered, so the registration
                    // dialog is shown instead of querying purchases.
                    if (!(((PriceInfo) obj).userEmail.equals("empty"))) {
                        // premiumStatus "Yes" means the licence is already active; the
                        // confirmation dialog is shown and no query is made.
                        if ((((SharedPreferences) secondary).getString("premiumStatus", "No").equals("Yes"))) {
                            ((PriceInfo) obj).showConfirmDialog(((PriceInfo) obj).getString(R.string.PriceInfoLicenseActivatedAlertTitle), false);
                        } else {
                            ((PriceInfo) obj).demoMode = Boolean.TRUE;
                            // The inventory query only runs after iabHelper finished its setup;
                            // before that the click only sets demoMode to TRUE.
                            if (((PriceInfo) obj).iabHelper.setUp) {
                                // primary is an Editor here; the dumpFileIABHelperStart marker is
                                // applied before the query so it is stored even if the query
                                // fails.
                                SharedPreferences.Editor editor2 = ((SharedPreferences.Editor) primary);
                                editor2.putString("dumpFileIABHelperStart", "Starting query");
                                editor2.apply();
                                // queryInventoryAsync can throw when another asynchronous
                                // operation is still running; that case is logged through logError
                                // instead of crashing the click.
                                try {
                                    ((PriceInfo) obj).iabHelper.queryInventoryAsync(((PriceInfo) obj).purchaseCallback);
                                } catch (Exception e) {
                                    ((PriceInfo) obj).logError("Error querying inventory. Another async operation in progress.");
                                }
                            }
                        }
                    } else {
                        ((PriceInfo) obj).showConfirmDialog(((PriceInfo) obj).getString(R.string.appRegTitle), true);

                    }
                } else {
                    // Offline clicks only show ConnInternetFail; nothing is queried or stored.
                    Toast.makeText(((PriceInfo) obj), ((PriceInfo) obj).getString(R.string.ConnInternetFail), Toast.LENGTH_LONG).show();
                }
                break;
            // Style preview: builds a Dialog that renders the current Style_Settings choices,
            // including colours, sizes, fonts, background and logo, on sample meeting text, using
            // layouts chosen by orientation and screen size.
            default:
                Style_Settings settings = (Style_Settings) obj;
                final Dialog dialog = new Dialog(settings.self);
                String curr_meeting_diag = settings.getString(R.string.curr_meeting_diag);
                String next_meeting_diag = settings.getString(R.string.next_meeting_diag_day_month);
                // Four layouts: landscape or portrait, each with a small variant chosen by
                // MainActivity.useSmallLayout.
                if (settings.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (MainActivity.useSmallLayout) {
                        dialog.setContentView(R.layout.activity_style_preview_dialog_small_land_new);
                    } else {
                        dialog.setContentView(R.layout.activity_style_preview_dialog_land_new);
                    }
                } else {
                    if (MainActivity.useSmallLayout) {
                        dialog.setContentView(R.layout.activity_style_preview_dialog_small);
                    } else {
                        dialog.setContentView(R.layout.activity_style_preview_dialog);
                    }
                }

                RelativeLayout statusBarDiag = (RelativeLayout) dialog.findViewById(R.id.statusBarDiag);
                LinearLayout dialog_content = (LinearLayout) dialog.findViewById(R.id.dialog_content);

                dialog.setTitle(settings.getString(R.string.StyleSettingsTitle3));
                final TextView end_time_diag = (TextView) dialog.findViewById(R.id.next_meeting_diag);
                final TextView start_time_diag = (TextView) dialog.findViewById(R.id.curr_meeting_diag);
                final TextView title = (TextView) dialog.findViewById(R.id.title);
                final TextView room_location_diag = (TextView) dialog.findViewById(R.id.room_location_diag);
                final TextView current_meeting_label_diag = (TextView) dialog.findViewById(R.id.curr_label_diag);
                final TextView next_meeting_label_diag = (TextView) dialog.findViewById(R.id.next_label_diag);
                RelativeLayout LogoTitlePreviewLayout = (RelativeLayout) dialog.findViewById(R.id.LogoTitlePreview);
                final TextView digital_clock_diag2 = (TextView) dialog.findViewById(R.id.digital_clock_diag);
                final TextView CompanyNamePreview = (TextView) dialog.findViewById(R.id.CompanyNamePreview);
                final ImageView CompanyLogoPreview = (ImageView) dialog.findViewById(R.id.CompanyLogoPreview);
                final ImageView releasePreview = (ImageView) dialog.findViewById(R.id.releasePreview);
                final ImageView BookRoomPreview = (ImageView) dialog.findViewById(R.id.BookRoomPreview);

                // Company name and the demo and attendee flags come from MyPreferenceFile, while
                // logo purchase status is read from primary.
                SharedPreferences mySharedPreferences = settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
                ((SharedPreferences) secondary).edit();

                String backgroundPath = settings.backgroundFilePath;
                String logoPath = settings.logoFilePath;

                String companyNameStoredString = mySharedPreferences.getString("CompanyName", "");

                // Style names map to the Typeface style ints: 0 normal, 1 bold, 2 italic, 3 bold
                // italic. For example a stored "Italic" gives 2, and any unmatched text stays 0,
                // drawing plain text.
                int getTopHeaderStyle = 0;
                if (settings.topHeaderFontStyle.equalsIgnoreCase(settings.getString(R.string.Bold))) {
                    getTopHeaderStyle = 1;
                } else if (settings.topHeaderFontStyle.equalsIgnoreCase(settings.getString(R.string.Italic))) {
                    getTopHeaderStyle = 2;
                } else if (settings.topHeaderFontStyle.equalsIgnoreCase(settings.getString(R.string.BoldItalic))) {
                    getTopHeaderStyle = 3;
                }
                int getCurrEventHeaderStyle = 0;
                if (settings.currEventHeaderFontStyle.equalsIgnoreCase(settings.getString(R.string.Bold))) {
                    getCurrEventHeaderStyle = 1;
                } else if (settings.currEventHeaderFontStyle.equalsIgnoreCase(settings.getString(R.string.Italic))) {
                    getCurrEventHeaderStyle = 2;
                } else if (settings.currEventHeaderFontStyle.equalsIgnoreCase(settings.getString(R.string.BoldItalic))) {
                    getCurrEventHeaderStyle = 3;
                }
                int getCurrEventDetailStyle = 0;
                if (settings.currEventDetailFontStyle.equalsIgnoreCase(settings.getString(R.string.Bold))) {
                    getCurrEventDetailStyle = 1;
                } else if (settings.currEventDetailFontStyle.equalsIgnoreCase(settings.getString(R.string.Italic))) {
                    getCurrEventDetailStyle = 2;
                } else if (settings.currEventDetailFontStyle.equalsIgnoreCase(settings.getString(R.string.BoldItalic))) {
                    getCurrEventDetailStyle = 3;
                }

                int getNextEventHeaderStyle = 0;
                if (settings.nextEventHeaderFontStyle.equalsIgnoreCase(settings.getString(R.string.Bold))) {
                    getNextEventHeaderStyle = 1;
                } else if (settings.nextEventHeaderFontStyle.equalsIgnoreCase(settings.getString(R.string.Italic))) {
                    getNextEventHeaderStyle = 2;
                } else if (settings.nextEventHeaderFontStyle.equalsIgnoreCase(settings.getString(R.string.BoldItalic))) {
                    getNextEventHeaderStyle = 3;
                }

                int getNextEventDetailStyle = 0;
                if (settings.nextEventDetailFontStyle.equalsIgnoreCase(settings.getString(R.string.Bold))) {
                    getNextEventDetailStyle = 1;
                } else if (settings.nextEventDetailFontStyle.equalsIgnoreCase(settings.getString(R.string.Italic))) {
                    getNextEventDetailStyle = 2;
                } else if (settings.nextEventDetailFontStyle.equalsIgnoreCase(settings.getString(R.string.BoldItalic))) {
                    getNextEventDetailStyle = 3;
                }

                // Each area's font family is resolved through returnFontTypeface, so unknown
                // family names fall back to OpenSans.
                Typeface getTopHeaderFontFamily = returnFontTypeface(settings.topHeaderFontFamily);
                Typeface getCurrEventHeaderFontFamily = returnFontTypeface(settings.currEventHeaderFontFamily);
                Typeface getCurrEventDetailFontFamily = returnFontTypeface(settings.currEventDetailFontFamily);
                Typeface getNextEventHeaderFontFamily = returnFontTypeface(settings.nextEventHeaderFontFamily);
                Typeface getNextEventDetailFontFamily = returnFontTypeface(settings.nextEventDetailFontFamily);
                Typeface getCompanyNameFontFamily = returnFontTypeface(settings.companyNameFont);

                // Font sizes are stored as strings; Float.valueOf throws NumberFormatException if
                // one is not numeric.
                room_location_diag.setTextColor(settings.topHeaderColor);
                room_location_diag.setTextSize(Float.valueOf(settings.topHeaderFontSize));
                room_location_diag.setTypeface(getTopHeaderFontFamily, getTopHeaderStyle);

                digital_clock_diag2.setTextColor(settings.topHeaderColor);
                digital_clock_diag2.setTextSize(Float.valueOf(settings.topHeaderFontSize));
                digital_clock_diag2.setTypeface(getTopHeaderFontFamily, getTopHeaderStyle);

                // Background colours are set per area, and the room name and clock share the top
                // header colour.
                room_location_diag.setBackgroundColor(settings.topEventBackgroundColor);
                digital_clock_diag2.setBackgroundColor(settings.topEventBackgroundColor);

                current_meeting_label_diag.setBackgroundColor(settings.currMeetingBackgroundColor);
                next_meeting_label_diag.setBackgroundColor(settings.nextEventBackgroundColor);
                end_time_diag.setBackgroundColor(settings.nextEventBackgroundColor);
                start_time_diag.setBackgroundColor(settings.currMeetingBackgroundColor);
                statusBarDiag.setBackgroundColor(settings.statusBarColor);
                LogoTitlePreviewLayout.setBackgroundColor(settings.logoTitleBackgroundColor);

                current_meeting_label_diag.setTextColor(settings.currEventHeaderColor);
                current_meeting_label_diag.setTextSize(Float.valueOf(settings.currEventHeaderFontSize));
                current_meeting_label_diag.setTypeface(getCurrEventHeaderFontFamily, getCurrEventHeaderStyle);

                next_meeting_label_diag.setTextColor(settings.nextEventHeaderColor);
                next_meeting_label_diag.setTextSize(Float.valueOf(settings.nextEventHeaderFontSize));
                next_meeting_label_diag.setTypeface(getNextEventHeaderFontFamily, getNextEventHeaderStyle);

                end_time_diag.setTextColor(settings.nextEventDetailColor);
                end_time_diag.setTextSize(Float.valueOf(settings.nextEventDetailFontSize));
                end_time_diag.setTypeface(getNextEventDetailFontFamily, getNextEventDetailStyle);

                start_time_diag.setTextColor(settings.currEventDetailColor);
                start_time_diag.setTextSize(Float.valueOf(settings.currEventDetailFontSize));
                start_time_diag.setTypeface(getCurrEventDetailFontFamily, getCurrEventDetailStyle);

                // The sample clock text follows the date format, "Jan 01 10:30" for "Month day"
                // and "01 Jan 10:30" otherwise, padded by hair spaces, and the next-meeting sample
                // text follows the same choice.
                if (settings.dateFormat.equalsIgnoreCase("Month day")) {
                    next_meeting_diag = settings.getString(R.string.next_meeting_diag_month_day);
                    digital_clock_diag2.setText(settings.getString(R.string.hair_space) + "Jan 01 10:30" + settings.getString(R.string.hair_space));
                } else {
                    next_meeting_diag = settings.getString(R.string.next_meeting_diag_day_month);
                    digital_clock_diag2.setText(settings.getString(R.string.hair_space) + "01 Jan 10:30" + settings.getString(R.string.hair_space));
                }

                // Icon text is used when demo mode is on or attendee info on screen is enabled;
                // the attendee flag defaults to "true" when unset, so icons show by default.
                if (Boolean.parseBoolean(mySharedPreferences.getString("demoSelected", "")) || Boolean.parseBoolean(mySharedPreferences.getString("attendeeInfoOnScreenState", "true"))) {
                    start_time_diag.setText(settings.buildIconText(Float.valueOf(settings.currEventDetailFontSize), settings.currEventDetailColor, curr_meeting_diag, "3"));
                    end_time_diag.setText(settings.buildIconText(Float.valueOf(settings.nextEventDetailFontSize), settings.nextEventDetailColor, next_meeting_diag, "6"));
                } else {
                    start_time_diag.setText(curr_meeting_diag);
                    end_time_diag.setText(next_meeting_diag);
                }
                // A solid background colour is used when enabled; otherwise the background image
                // file is decoded.
                if (settings.mainScreenBackgroundColorStatus.equalsIgnoreCase("enable")) {
                    dialog_content.setBackgroundColor(settings.mainScreenBackgroundColor);
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 2 decodes at half width and half height, for example a
                    // 1920x1080 image becomes 960x540, a quarter of the pixels.
                    options.inSampleSize = 2;

                    // decodeFile returns null when the file is missing or cannot be decoded, which
                    // the next check catches.
                    Bitmap smallMarker12 = BitmapFactory.decodeFile(backgroundPath, options);
                    Resources resource1 = settings.getResources();
                    BitmapDrawable img12 = new BitmapDrawable(resource1, smallMarker12);

                    // The default simple mipmap is used when no usable background path was stored
                    // or the decode failed.
                    if (settings.backgroundFilePath != "" && settings.backgroundFilePath != "null" && smallMarker12 != null) {
                        dialog_content.setBackground(img12);
                    } else {
                        dialog_content.setBackgroundResource(R.mipmap.simple);
                    }

                }

                // Logo and company name customisation apply only when logoPurchased is "true";
                // otherwise the default launcher icon and placeholder name are shown.
                boolean logoPackagePurchased = ("true".equalsIgnoreCase(((SharedPreferences) primary).getString("logoPurchased", "false")));
                if (logoPackagePurchased) {
                    Bitmap smallMarker1;

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    // The logo is decoded at half resolution, the same as the background.
                    smallMarker1 = BitmapFactory.decodeFile(logoPath, options);

                    // Falls back to the bordered launcher icon when the logo path is empty or
                    // "null" or the decode returned null.
                    if (settings.logoFilePath != "" && settings.logoFilePath != "null" && smallMarker1 != null) {
                        CompanyLogoPreview.setImageBitmap(smallMarker1);
                    } else {
                        boolean sideLoadEnabled = Toggle.sideLoadEnabled;
                        CompanyLogoPreview.setImageResource(R.mipmap.ic_launcher3_border);
                    }

                    // A typed company name is shown in the chosen font, size and colour; an empty
                    // field hides the name view while it still gets the placeholder text and
                    // styling.
                    if ((settings.companyNameEdit.getText().toString() != null) && !FormHelpers.textEqualsIgnoreCase(settings.companyNameEdit, "")) {
                        CompanyNamePreview.setText(settings.companyNameEdit.getText().toString());
                        // companyNameSize is parsed with Float.parseFloat, which throws on
                        // non-numeric text.
                        CompanyNamePreview.setTextSize(Float.parseFloat(settings.companyNameSize));
                        // The company name reuses the top header style int together with its own
                        // font family.
                        CompanyNamePreview.setTypeface(getCompanyNameFontFamily, getTopHeaderStyle);
                        CompanyNamePreview.setTextColor(settings.logoTitleFontColor);
                        CompanyNamePreview.setVisibility(View.VISIBLE);
                    } else {
                        boolean sideLoadEnabled = Toggle.sideLoadEnabled;
                        CompanyNamePreview.setText(settings.getString(R.string.CompanyNamePreview));
                        CompanyNamePreview.setTextSize(Float.parseFloat(settings.companyNameSize));
                        CompanyNamePreview.setTypeface(getCompanyNameFontFamily, getTopHeaderStyle);
                        CompanyNamePreview.setTextColor(settings.logoTitleFontColor);
                        CompanyNamePreview.setVisibility(View.GONE);
                    }
                } else {
                    boolean sideLoadEnabled = Toggle.sideLoadEnabled;
                    CompanyNamePreview.setText(settings.getString(R.string.CompanyNamePreview));
                    CompanyLogoPreview.setImageResource(R.mipmap.ic_launcher3_border);
                    CompanyNamePreview.setTextSize(Float.parseFloat(settings.companyNameSize));
                    CompanyNamePreview.setTypeface(getCompanyNameFontFamily, getTopHeaderStyle);
                    CompanyNamePreview.setTextColor(settings.logoTitleFontColor);
                    CompanyNamePreview.setVisibility(View.VISIBLE);
                }

                // The OK button only dismisses the preview; nothing chosen in Style_Settings is
                // saved here.
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        dialog.dismiss();
                    }
                });

                // The dialog is fully styled before show, so the preview opens already in its
                // final state.
                dialog.show();
                break;
        }
    }

    /**
     * General constructor used for every kind except the Help and demo popup ones. Note the order
     * target, secondary, primary, which differs from the field order; help is left null, so
     * onClick goes through the switch.
     */
    public ActionClickListener(Object target, Object secondary, Object primary, byte kind) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
        this.primary = primary;
    }
}
