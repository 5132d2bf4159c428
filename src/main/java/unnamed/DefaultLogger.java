/*
 * Skips the first snapshot of the watched node and calls the screen's completion callback on each
 * later one, so only changes made after the screen's own read reach it.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Watches one node of a cloud calendar connection (0 account node, 1 available resources) and
 * tells the connection screen on every change, so it reloads its sign-in state. The first value
 * is the state that the screen's own read (onCreate) loads already: a reload then would only
 * undo what is being entered meanwhile.
 */
public final class DefaultLogger implements ValueEventListener {
    public final CompletionTarget callback;
    /**
     * Selects only the log label: 0 logs as account, any other value as resources.
     */
    public final byte node;
    private boolean first = true;

    public DefaultLogger(CompletionTarget callback, byte node) {
        this.callback = callback;
        this.node = node;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Log.d("mrsCloudAuth", (node == 0 ? "account" : "resources") + " node changed");
        // first is read before it is cleared, so exactly the first delivery is skipped and a
        // second snapshot calls onComplete.
        if (!first) callback.onComplete();
        first = false;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.w("mrsCloudAuth", (node == 0 ? "account" : "resources") + " listener cancelled: " + error);
    }
}
