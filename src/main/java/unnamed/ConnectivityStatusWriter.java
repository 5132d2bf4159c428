/*
 * Records a connectivity check result remotely and in local preferences, as a Runnable that the
 * caller schedules. run builds a fresh fireBase record keyed by the device identifier, sets its
 * database or calendar status field to the status text plus a millisecond timestamp, and saves it.
 * When a linked subscription order id is stored, it also uploads an admin status under that id
 * with the admin email. Finally it stores the status and the check date under keys specific to the
 * branch.
 */
package unnamed;

import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.util.Calendar;

public final class ConnectivityStatusWriter implements Runnable {
    public final byte checkType;
    public final String connectivityStatus;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final String checkDate;

    public ConnectivityStatusWriter(
            MainActivity mainActivity,
            String connectivityStatus,
            SharedPreferences preferences,
            SharedPreferences.Editor editor,
            String checkDate,
            byte checkType) {
        this.checkType = checkType;
        this.connectivityStatus = connectivityStatus;
        this.preferences = preferences;
        this.editor = editor;
        this.checkDate = checkDate;
    }

    @Override
    public final void run() {
        // Both branches follow the same sequence and differ only in which status field and which
        // preference keys they touch.
        byte checkType = this.checkType;
        String checkDate = this.checkDate;
        SharedPreferences preferences2 = this.preferences;
        String connectivityStatus = this.connectivityStatus;
        SharedPreferences.Editor editor = this.editor;

        // 0: database connectivity, otherwise calendar connectivity
        switch (checkType) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                fireBase fireBase = new fireBase();
                fireBase.userKey = AppContext.getInstance().getDeviceIdentifier();
                // For status "Online" the stored text is "Online Date&Time: " followed by the
                // current epoch time in milliseconds.
                fireBase.databaseConnectedStatus = connectivityStatus + " Date&Time: " + calendar.getTimeInMillis();
                fireBase.saveUserData(false, true, false);
                String connection_lost_text = RoomScheduleConstants.userLockTitle;
                String string = preferences2.getString("linkedSubscriptionAssignedOrderId", "");
                // The admin upload happens only when an order id is stored; the empty default
                // skips it.
                if (!string.equals("")) {
                    // Every "GPA." occurrence is removed, so "GPA.1234" becomes "1234"; the email
                    // is set on the record before the upload call.
                    String replace = string.replace("GPA.", "");
                    fireBase.email = preferences2.getString("aap_email_adminSetting", "");
                    fireBase.uploadAdminStatus(replace);
                }
                // Each putString is followed by its own apply, so the two keys are written by two
                // separate asynchronous applies.
                editor.putString("databaseConnectivityStatusStored", connectivityStatus).apply();
                editor.putString("databaseConnectivityStatusCheckDate", checkDate).apply();
                return;
            default:
                Calendar calendar2 = Calendar.getInstance();
                fireBase fireBase2 = new fireBase();
                fireBase2.userKey = String.valueOf(AppContext.getInstance().getDeviceIdentifier());
                fireBase2.calendarConnectedStatus = connectivityStatus + " Date&Time: " + calendar2.getTimeInMillis();
                fireBase2.saveUserData(false, true, false);
                String connection_lost_text2 = RoomScheduleConstants.userLockTitle;
                String string2 = preferences2.getString("linkedSubscriptionAssignedOrderId", "");
                if (!string2.equals("")) {
                    String replace2 = string2.replace("GPA.", "");
                    fireBase2.email = preferences2.getString("aap_email_adminSetting", "");
                    fireBase2.uploadAdminStatus(replace2);
                }
                editor.putString("calendarConnectivityStatusStored", connectivityStatus).apply();
                editor.putString("calendarConnectivityStatusCheckDate", checkDate).apply();
                // Only the calendar branch logs the stored value, under the msAuth tag with a
                // "calendarConnectivityStatusStored 2: " prefix.
                PreferenceLogger.logPreference(preferences2, "calendarConnectivityStatusStored", "", new StringBuilder("calendarConnectivityStatusStored 2: "), "msAuth");
                return;
        }
    }
}
