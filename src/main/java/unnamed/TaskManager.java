/*
 * Holds the three things extraction work shares: the dispatcher, the main-thread handler, and a
 * listener slot.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs extraction work: dispatcher does it, handler posts the follow-up on the main thread and
 * listenerHolder holds the listener to cancel when done.
 */
public final class TaskManager {
    public final Dispatcher dispatcher;
    public final Handler handler;
    /**
     * The AtomicReference starts empty (null), so threads can set, swap or clear the listener
     * without locking.
     */
    public final AtomicReference listenerHolder = new AtomicReference();

    public TaskManager(Dispatcher dispatcher, Handler handler) {
        this.dispatcher = dispatcher;
        this.handler = handler;
    }
}
