/*
 * Runs on the UI thread's behalf and branches on the target's type before the kind. With an
 * ExchangeSyncTimerTask target it only shows a short toast picked by kind. Otherwise, kind 0
 * treats the target as MainActivity and shows its calendar-connected message. Any other kind
 * treats the target as an ActivityPresenter and shows the connect-calendar prompt. Both panel
 * paths empty the next-meeting layout, clear both meeting lists, hide the bottom bar and apply the
 * stored padding to the current label.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.MainActivity;

/**
 * Replaces the current-meeting panel with a single message; the kind selects which message is shown.
 */
public final class UiUpdateTask implements Runnable {

    /**
     * In toast mode it indexes the five notices, so it must be 0 to 4 or run throws
     * ArrayIndexOutOfBoundsException; in panel mode only zero versus nonzero matters.
     */
    public final byte kind;
    public final Object target;
    /**
     * The four padding values are applied only to currentLabelText in the panel paths.
     */
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public UiUpdateTask(Object target, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, byte kind) {
        this.kind = kind;
        this.target = target;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    /**
     * A notice of the calendar sync timer: kinds 0 to 2 (test builds) tell that the Google,
     * Exchange (current) or Exchange (next) events were refreshed; 3 and 4 that the ICS calendar
     * could not be read online or in offline mode, so the saved copy is shown.
     */
    public UiUpdateTask(ExchangeSyncTimerTask syncTask, byte kind) {
        // Zero padding is passed because the toast path never reads it.
        this((Object) syncTask, 0, 0, 0, 0, kind);
    }

    @Override
    public void run() {
        // This type check comes first, so a sync task's kinds 0 to 2 never reach the panel switch
        // below.
        if (target instanceof ExchangeSyncTimerTask) {
            MainActivity main = ((ExchangeSyncTimerTask) target).activity;
            // Index 3 joins a fixed prefix with the localized disconnected string from resources;
            // the other entries are literal text.
            String[] notices = {"Google events refreshed", "Exchange events refreshed", "Exchange events refreshed",
                    "ICS " + main.getString(mibeto.MeetingRoomSchedule.OD.R.string.disconnected),
                    "ICS offline: saved calendar shown"};
            // When isNotFinishing returns false the notice is dropped without being shown.
            if (main.isNotFinishing()) android.widget.Toast.makeText(main, notices[kind], android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        byte kind = this.kind;
        int paddingLeft = this.paddingLeft;
        int paddingTop = this.paddingTop;
        int paddingRight = this.paddingRight;
        int paddingBottom = this.paddingBottom;
        Object target = this.target;
        switch (kind) {
            case 0: {
                final MainActivity main = (MainActivity) target;

                // Show calendar connected message
                main.currentMeetingLayout.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                // Margins are in pixels: 20 above and below the message, none at the sides.
                params.setMargins(0, 20, 0, 20);
                TextView tvConnectedCalendar = new TextView(main);
                tvConnectedCalendar.setText(main.calendarConnectedMessage);

                // adding size for the text
                if (main.ceHeaderSize != null) {
                    tvConnectedCalendar.setTextSize(main.ceHeaderSize);
                    tvConnectedCalendar.setTextColor(main.retryCount);
                    tvConnectedCalendar.setTypeface(main.regularTypeface, main.ceHeaderStyle);
                }

                tvConnectedCalendar.setLayoutParams(params);

                main.currentMeetingLayout.addView(tvConnectedCalendar);
                main.currentMeetingLayout.setBackgroundColor(main.currMeetingBackgroundColor);
                main.nextMeetingLayout.removeAllViews();
                // Both lists are cleared before the log line, so the size it prints is always 0.
                main.nextMeetings.clear();
                main.currentMeetings.clear();
                Log.d("firebasevaluesadmin : ", "currMeetingList " + main.currentMeetings.size() + " : 17118");
                main.bottomBar.setVisibility(View.GONE);
                main.currentLabelText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                // removing meeting info

                main.clearMeetingInfo();
                break;
            }
            default: {
                // Connect to calendar text has to be shown
                ActivityPresenter ap = (ActivityPresenter) target;
                final MainActivity main = ap.mainActivity;
                main.currentMeetingLayout.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                params.setMargins(0, 20, 0, 20);
                TextView tvConnectCalendar = new TextView(main);
                tvConnectCalendar.setText(main.connectCalendarMessage);

                // adding size for the text
                if (main.ceHeaderSize != null) {
                    tvConnectCalendar.setTextSize(main.ceHeaderSize);
                    tvConnectCalendar.setTextColor(main.retryCount);
                    tvConnectCalendar.setTypeface(main.regularTypeface, main.ceHeaderStyle);
                }

                tvConnectCalendar.setLayoutParams(params);

                main.currentMeetingLayout.addView(tvConnectCalendar);
                main.currentMeetingLayout.setBackgroundColor(main.currMeetingBackgroundColor);
                main.nextMeetingLayout.removeAllViews();
                main.nextMeetings.clear();
                main.currentMeetings.clear();
                Log.d("firebasevaluesadmin : ", "currMeetingList " + main.currentMeetings.size() + " : 17299");
                // previousText is set to null while the other two texts become empty strings.
                ap.previousText = null;
                ap.currentText = "";
                ap.nextText = "";
                main.bottomBar.setVisibility(View.GONE);
                main.currentLabelText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                // hiding the meeting buttons
                main.updateButtonVisibility(main.checkInFab, View.GONE, "22077", main.buttonLabelTwo);
                main.updateButtonVisibility(main.iconOne, View.GONE, "22077", main.buttonLabelOne);
                main.updateButtonVisibility(main.bookIcon, View.GONE, "22077", main.bookRoomFabText);
                // Clears the busy-state task's running flag when the panel drops back to the
                // connect prompt.
                main.busyStateTask.running = false;
            }
        }
    }

}
