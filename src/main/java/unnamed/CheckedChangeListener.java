/*
 * Both switches share one listener class, with kind picking the switch; any kind other than 0 is
 * treated as the client ID switch.
 */
package unnamed;

import android.widget.CompoundButton;

import mibeto.MeetingRoomSchedule.Conn_frag_exchange;

/**
 * Switches of the Exchange connection screen: 0 "use resources" (enables the resource picker),
 * 1 "own client ID" (shows the client ID and secret fields). Either counts as a settings change.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Conn_frag_exchange activity;
    public final byte kind;

    public CheckedChangeListener(Conn_frag_exchange activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Conn_frag_exchange a = activity;
        if (kind == 0) {
            // Kept as the string "true" or "false", not as a boolean.
            a.resourceState = isChecked ? "true" : "false";
            a.selectResourceButton.setEnabled(isChecked);
        } else {
            a.setCustomClientIdVisible(isChecked);
        }
        // While settings are loading, programmatic switch changes update the screen but are not
        // counted as edits that need saving.
        if (!a.loadingSettings) {
            a.saveState = "changeSettings";
            a.highlightSaveButton();
        }
    }
}
