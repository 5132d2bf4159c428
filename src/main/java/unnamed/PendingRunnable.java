/*
 * Runnable that carries waiting callbacks, a load state and an error, and refreshes the callbacks
 * only for one state.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Tells the callbacks that waited for the emoji metadata that it has loaded (loadState 1); after a
 * failed load they are only released. action is an extra step run once (TaskRunner kind 7).
 */
public final class PendingRunnable implements Runnable {
    public final ArrayList callbacks;
    public final int loadState;
    public final Throwable error;
    public Runnable action;

    public PendingRunnable(ArrayList callbacks, int loadState, Throwable error) {
        this.callbacks = callbacks;
        this.loadState = loadState;
        this.error = error;
    }

    @Override
    public void run() {
        // Any state other than 1 ends here without touching the callbacks.
        if (loadState != 1) {
            return;
        }
        // Every element must be an EmojiLoadListener, or the cast throws partway through the list.
        for (Object callback : callbacks) {
            ((EmojiLoadListener) callback).postRefresh();
        }
    }
}
