/*
 * Spinner listener for the admin settings. On each selection it reads the chosen item's text and
 * writes it to the Admin_Settings field and SharedPreferences key picked by kind. It then commits
 * at once. Clearing the selection does nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import mibeto.MeetingRoomSchedule.Admin_Settings;

/**
 * Admin settings spinners that store their selected text: 0 auto-release minutes
 * ("autoReleaseTime"), 1 date format ("dateFormat"), 2 number of all-day events
 * ("NoOfAllDayEvents").
 */
public final class SettingsItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Admin_Settings settings;
    public final SharedPreferences.Editor editor;
    public final byte kind;

    public SettingsItemSelectedListener(Admin_Settings settings, SharedPreferences.Editor editor, byte kind) {
        this.settings = settings;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // String.valueOf turns a null item into the text "null" instead of throwing.
        String value = String.valueOf(parent.getItemAtPosition(position));
        switch (kind) {
            case 0:
                settings.autoReleaseTime = value;
                editor.putString("autoReleaseTime", value);
                break;
            case 1:
                settings.dateFormat = value;
                editor.putString("dateFormat", value);
                break;
            // Any kind other than 0 or 1 lands here, so an unexpected kind writes the all-day
            // event count.
            default:
                settings.noOfAllDayEvents = value;
                editor.putString("NoOfAllDayEvents", value);
                break;
        }
        // commit writes synchronously on the UI thread that delivers the selection, and it saves
        // every edit made so far on this shared editor.
        editor.commit();
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
