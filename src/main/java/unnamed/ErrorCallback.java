/*
 * Receives the outcome of a sign-in request on the connection screen. The activity field serves
 * both as the screen whose state is refreshed and as the Context of the toast.
 */
package unnamed;

import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Conn_frag_exchange;

/**
 * Answer of a Microsoft sign-in request of the Exchange connection screen. A success refreshes the
 * sign-in state shown; an error is shown as "label: reason".
 */
public class ErrorCallback implements LogSink, ResultCallback3 {
    public final Conn_frag_exchange activity;
    public final String label;

    public ErrorCallback(Conn_frag_exchange activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onResponse(Object response) {
        activity.refreshSignIn(false, true);
    }

    @Override
    public void onResult(ThrowableError error) {
        // describeError turns the error into the reason text that is placed after label.
        Toast.makeText(activity, label + ": " + Conn_frag_exchange.describeError(error), Toast.LENGTH_SHORT).show();
    }
}
