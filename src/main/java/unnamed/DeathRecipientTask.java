/*
 * Forwards a binder death notice, which arrives on a binder thread, to the connection's
 * failPendingTasks.
 */
package unnamed;

import android.os.IBinder;

/**
 * Fails the pending review tasks of a connection when its service's process dies.
 */
public final class DeathRecipientTask implements IBinder.DeathRecipient {
    public final InAppReviewConnection connection;
    public final byte kind;

    public DeathRecipientTask(InAppReviewConnection connection, byte kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void binderDied() {
        connection.failPendingTasks();
    }
}
