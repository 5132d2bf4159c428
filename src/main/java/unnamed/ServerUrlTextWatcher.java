/*
 * Marks the Exchange settings as unsaved on each edit and highlights the save button.
 */
package unnamed;

import android.text.Editable;

import mibeto.MeetingRoomSchedule.Conn_frag_exchange;

/**
 * Marks the Exchange settings as changed when the user edits the tenant field: a settings text
 * watcher that stores nothing itself.
 */
public final class ServerUrlTextWatcher extends SettingsTextWatcher {
    public final Conn_frag_exchange activity;

    public ServerUrlTextWatcher(Conn_frag_exchange activity) {
        // The parent gets null arguments. afterTextChanged below does not call super, so the
        // parent's handling never runs here.
        super(null, null, (byte) 0);
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits made while settings are being loaded do not count as changes.
        if (activity.loadingSettings) return;
        activity.saveState = "changeSettings";
        activity.highlightSaveButton();
    }
}
