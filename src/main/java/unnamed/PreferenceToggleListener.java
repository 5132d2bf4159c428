/*
 * One checked-change handler serves three switches, chosen by action. Each stores the new state as
 * the string "true" or "false" under its own key and saves it synchronously with commit. What
 * target must be depends on action: 0 expects the Admin_Settings activity, 1 an already opened
 * Editor, and any other value a SharedPreferences; a mismatch fails with ClassCastException.
 * Readers must compare strings rather than call getBoolean.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import mibeto.MeetingRoomSchedule.Admin_Settings;

public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final byte action;
    public final Object target;

    public PreferenceToggleListener(Object obj, byte b) {
        this.action = b;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Mode 0 is Context.MODE_PRIVATE, and the file is reopened on each toggle.
                android.content.SharedPreferences.Editor edit = ((Admin_Settings) obj).getSharedPreferences("MyPreferenceFile", 0).edit();
                if (z) {
                    edit.putString("calendarDisconnectionNotifyState", "true");
                } else {
                    edit.putString("calendarDisconnectionNotifyState", "false");
                }
                edit.commit();
                return;
            case 1:
                android.content.SharedPreferences.Editor editor = (android.content.SharedPreferences.Editor) obj;
                if (z) {
                    editor.putString("hideLocationFromEventsState", "true");
                } else {
                    editor.putString("hideLocationFromEventsState", "false");
                }
                // Commits everything pending on this shared editor, not just this key.
                editor.commit();
                return;
            default:
                android.content.SharedPreferences.Editor edit2 = ((SharedPreferences) obj).edit();
                if (z) {
                    edit2.putString("shiftTabBookingsState", "true");
                } else {
                    edit2.putString("shiftTabBookingsState", "false");
                }
                edit2.commit();
                return;
        }
    }
}
