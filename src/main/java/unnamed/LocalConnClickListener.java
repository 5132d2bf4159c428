/*
 * Routes the local calendar screen's buttons by kind, so one listener class serves all four
 * buttons of that screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mibeto.MeetingRoomSchedule.Conn_frag_google;
import mibeto.MeetingRoomSchedule.Conn_frag_local;
import mibeto.MeetingRoomSchedule.Conn_frag_local_file_browser;
import mibeto.MeetingRoomSchedule.Conn_frag_server;

/**
 * Buttons of the local calendar file screen: 0 clear the file path, 1 browse for a calendar file
 * (Conn_frag_local_file_browser; the path comes back as request 1), 2 server tab, 3 Google tab.
 */
public final class LocalConnClickListener implements View.OnClickListener {
    public final Conn_frag_local activity;
    public final byte kind;

    public LocalConnClickListener(Conn_frag_local activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Conn_frag_local a = activity;
        // Any kind above 2 falls to the default and opens the Google tab.
        switch (kind) {
            case 0:
                // Only empties the field; nothing is saved here.
                a.localPathEdit.setText("");
                return;
            case 1:
                // Started for a result so the picked path returns to this screen with request code
                // 1.
                a.startActivityForResult(new Intent(a, Conn_frag_local_file_browser.class), 1);
                return;
            case 2:
                a.startActivity(new Intent(a, Conn_frag_server.class));
                return;
            default:
                a.startActivity(new Intent(a, Conn_frag_google.class));
        }
    }
}
