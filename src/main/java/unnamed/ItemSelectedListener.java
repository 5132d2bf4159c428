/*
 * One listener class serves three spinners, and kind chooses which fragment field a selection
 * updates. Each selection is read as the string form of the adapter item, then stored or used to
 * switch the visible section. Unless the fragment is still loading its settings, the save state is
 * then set to changeSettings and the save button is highlighted, so selections made during loading
 * do not count as changes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import mibeto.MeetingRoomSchedule.Conn_frag_exchange;

/**
 * Spinners of the Exchange connection screen: 0 calendar, 1 calendar type (Exchange on
 * premises, Microsoft 365, B2C, demo: shows the matching section), 2 account type. A choice
 * made by the user, not by loading the settings, marks the settings as changed.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Conn_frag_exchange activity;
    public final byte kind;

    public ItemSelectedListener(Conn_frag_exchange activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        Conn_frag_exchange a = activity;
        // String.valueOf turns a null item into the text null instead of throwing.
        String value = String.valueOf(parent.getItemAtPosition(position));
        switch (kind) {
            case 0:
                a.selectedCalendar = value;
                break;
            case 1:
                // The stored type value ("Exchange_Onpremise", "Microsoft_365" ...), not the label.
                a.connectedCalendarType = a.getCalendarType();
                a.updateSectionVisibility(value);
                break;
            // Any kind other than 0 or 1 is treated as the account type spinner.
            default:
                a.accountType = value;
                break;
        }
        if (!a.loadingSettings) {
            a.saveState = "changeSettings";
            a.highlightSaveButton();
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
