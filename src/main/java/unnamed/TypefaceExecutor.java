/*
 * Adapts a Handler to Executor: execute posts each command to the handler's queue, so the command
 * runs later on that handler's thread, not inline.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs font callbacks on the thread of a handler (usually the caller's).
 */
public final class TypefaceExecutor implements Executor {
    public final Handler handler;

    public TypefaceExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
