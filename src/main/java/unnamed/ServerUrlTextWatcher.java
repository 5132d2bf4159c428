package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import mibeto.MeetingRoomSchedule.Conn_frag_exchange;

/** Marks the Exchange settings as changed when the user edits the tenant field. */
public final class ServerUrlTextWatcher implements TextWatcher {
    public final Conn_frag_exchange activity;

    public ServerUrlTextWatcher(Conn_frag_exchange activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.loadingSettings) return;
        activity.saveState = "changeSettings";
        activity.highlightSaveButton();
    }
}
