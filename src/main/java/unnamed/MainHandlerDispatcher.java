/*
 * Adapts a Handler to the coroutine dispatcher contract of d01, with its thread test tied to that
 * handler's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Dispatcher of the main thread: posts blocks to the main looper's handler, and runs a resumption
 * at once when it already happens on that thread.
 */
public final class MainHandlerDispatcher extends d01 {
    public final Handler handler;

    public MainHandlerDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // False on the handler's own thread, so the resumption runs inline instead of being
        // posted.
        return Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // post fails once the looper has quit; the block is then refused with
        // CancellationException instead of being dropped silently.
        if (!handler.post(block)) {
            throw new java.util.concurrent.CancellationException("The task was rejected, the handler underlying the dispatcher '" + this + "' was closed");
        }
    }

    @Override
    public String toString() {
        return "Dispatchers.Main";
    }
}
