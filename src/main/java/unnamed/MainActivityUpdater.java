/*
 * Runs one of three main-screen updates chosen by mode. Mode 0 loads events from the database and
 * marks them loaded, mode 1 shows the startup message and sizes the logo, and any other value
 * replaces the current-meeting panel with a single connected-calendar message and clears both
 * meeting lists. The constructor taking a SharedPreferences always selects mode 1 and does not
 * keep that preferences object. Exceptions in modes 0 and 1 are caught and recorded rather than
 * thrown.
 */
package unnamed;

import android.view.View;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

public final class MainActivityUpdater implements Runnable {

    public final byte mode;

    public final MainActivity activity;

    public final SharedPreferences.Editor editor;

    public MainActivityUpdater(SharedPreferences.Editor editor, SharedPreferences sharedPreferences, MainActivity activity) {
        this.mode = (byte) 1;
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        SharedPreferences.Editor editor = this.editor;
        byte mode = this.mode;
        switch (mode) {
            case 0:
                try {
                    String unused = AuthErrorMessages.connectionLostMessage;
                    // The flag is stored before the load starts, so it stays set even if
                    // loadEventsFromDatabase throws; in that case the Exception is logged and the
                    // loaded flags are left unchanged.
                    editor.putString("readEventsFromDBForExchange", "true").apply();
                    String[] unused3 = MainActivity.CALENDAR_SCOPES;
                    activity.loadEventsFromDatabase();
                    activity.eventsLoaded = true;
                    activity.isLoading = true;
                    return;
                } catch (Exception e) {
                    UnnamedHelpers.logException(e, "getAllEventsFromTheDatabase error: ", "m365Database");
                    return;
                }
            case 1:
                boolean unused4 = Toggle.sideLoadEnabled;
                try {
                    // Text and logo image are set in a separate try from the layout step, so a
                    // failure here still lets the layout run; the error text is kept under
                    // "dumpFileDateFormatCompLogo".
                    MainActivity activity2 = activity;
                    activity2.messageText.setText(activity2.getString(R.string.MainActivityMessage5));
                    activity2.logoImage.setImageResource(R.mipmap.ic_launcher3_border);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    editor.putString("dumpFileDateFormatCompLogo", e2.toString()).apply();
                }
                try {
                    MainActivity activity3 = activity;
                    activity3.messageText.setVisibility(View.VISIBLE);
                    Pair<Integer, Integer> logoSize = activity.getLogoSize();
                    // The logo is sized from the width and height pair returned by getLogoSize;
                    // gravity 17 is Gravity.CENTER.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(((Integer) logoSize.first).intValue(), ((Integer) logoSize.second).intValue());
                    layoutParams.gravity = 17;
                    activity3.logoImage.setLayoutParams(layoutParams);
                    activity3.logoImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    boolean unused5 = Toggle.sideLoadEnabled;
                    return;
                } catch (Exception e3) {
                    Log.d("**storagePermission**", " 8153 set companylogo exp : " + e3.toString());
                    e3.printStackTrace();
                    editor.putString("dumpFileDateFormatCompLogo", e3.toString()).apply();
                    return;
                }
            default:
                MainActivity activity4 = this.activity;
                // Padding is given in density-independent units: at density 2.0, 35 and 15 become
                // 70 and 30 pixels.
                float density = activity4.hostActivity.getResources().getDisplayMetrics().density;
                int i = (int) (35.0f * density);
                int i2 = (int) (density * 15.0f);
                activity4.currentMeetingLayout.removeAllViews();
                // -2 is WRAP_CONTENT for both width and height.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                layoutParams2.setMargins(0, 20, 0, 20);
                TextView textView = new TextView(activity4);
                textView.setText(activity4.calendarConnectedMessage);
                Float f = activity4.ceHeaderSize;
                // Size, color and typeface are applied only when a header size is set; otherwise
                // the TextView keeps its defaults.
                if (f != null) {
                    textView.setTextSize(f.floatValue());
                    textView.setTextColor(activity4.retryCount);
                    textView.setTypeface(activity4.regularTypeface, activity4.ceHeaderStyle);
                }
                textView.setLayoutParams(layoutParams2);
                activity4.currentMeetingLayout.addView(textView);
                activity4.currentMeetingLayout.setBackgroundColor(activity4.currMeetingBackgroundColor);
                activity4.nextMeetingLayout.removeAllViews();
                activity4.nextMeetings.clear();
                activity4.currentMeetings.clear();
                // Both lists are cleared before these logs, so they report empty lists.
                Log.d("firebasevaluesadmin : ", "currMeetingList " + activity4.currentMeetings.size() + " : 10414");
                // The flag is stored as the string "false", the same string form used for the
                // other flags here.
                this.editor.putString("displayParsingMessage", "false").apply();
                Log.d("parsingmessage", "currMeetingList : " + activity4.currentMeetings + " nextMeetingList: " + activity4.nextMeetings.size());
                activity4.bottomBar.setVisibility(View.GONE);
                activity4.currentLabelText.setPadding(i, i2, i, i2);
                activity4.clearMeetingInfo();
                return;
        }
    }

    public MainActivityUpdater(MainActivity activity, SharedPreferences.Editor editor, byte b) {
        this.mode = b;
        this.activity = activity;
        this.editor = editor;
    }
}
