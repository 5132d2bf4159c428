/*
 * A callable that, when run, passes the stored bundle to the dispatcher's process method and
 * returns its result.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Call run through a dispatcher: kind 1 lets the dispatcher process the bundle and returns whether
 * it did.
 */
public final class DispatchCall implements Callable {
    public final Dispatcher dispatcher;
    public final Bundle bundle;
    public final byte kind;

    public DispatchCall(Dispatcher dispatcher, Bundle bundle, byte kind) {
        this.dispatcher = dispatcher;
        this.bundle = bundle;
        this.kind = kind;
    }

    /**
     * Runs on whichever thread executes the callable, so process runs on that thread too.
     */
    @Override
    public Object call() {
        return dispatcher.process(bundle);
    }
}
