/*
 * Each run hands over a fresh empty list. run never reads kind, so both event sources get the same
 * answer.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Answers a failed event load (kind 1 device events, 0 demo events) on the UI thread: the waiting
 * callback receives an empty list, so its caller goes on without events.
 */
public class ResultPoster implements Runnable {
    public final ActionDispatcher callback;
    public final byte kind;

    public ResultPoster(ActionDispatcher callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onListLoaded(new ArrayList());
    }
}
