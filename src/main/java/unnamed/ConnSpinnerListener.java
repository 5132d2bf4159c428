/*
 * One listener class serves two spinners, told apart by kind. Each selection reads the chosen item
 * as text, keeps it on the Conn_frag_google activity and stages it in the shared editor. Nothing
 * here calls apply or commit, so the choices remain staged until they are saved.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import mibeto.MeetingRoomSchedule.Conn_frag_google;

/**
 * Spinners of the Google connection screen: 0 time zone, 1 calendar (its id is taken from the
 * id list in the same position). The choice is put into the editor, which the save button
 * writes.
 */
public final class ConnSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Conn_frag_google activity;
    public final SharedPreferences.Editor editor;
    public final byte kind;

    public ConnSpinnerListener(Conn_frag_google activity, SharedPreferences.Editor editor, byte kind) {
        this.activity = activity;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // String.valueOf turns a null item into the text "null" instead of failing.
        String value = String.valueOf(parent.getItemAtPosition(position));
        if (kind == 0) {
            activity.timeZoneValue = value;
            editor.putString("timeZoneValueGoogle", value);
        } else if (position < activity.calendarIdList.size()) {
            activity.selectedCalendar = value;
            activity.selectedCalendarID = String.valueOf(activity.calendarIdList.get(position));
            editor.putString("SelectedCalendar", value);
            editor.putString("selectedCalendarID", activity.selectedCalendarID);
        }
    }

    /**
     * Clearing the selection leaves the earlier values in place.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
