/*
 * Wraps one store update as a Callable, so it can be handed to code that runs Callables. call
 * passes the stored bundle to store.update and returns that answer as it is. No lock is taken
 * here; the caller runs the call under the store's lock.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Check run under the session store's lock when the extraction service sends a bundle (kind 0, the
 * only one): it records the bundle's session status and answers whether there is news, that is
 * whether the extractor loop should run.
 */
public final class BundleCheck implements Callable {
    public final SessionStore store;
    public final Bundle bundle;
    public final int kind;

    public BundleCheck(SessionStore store, Bundle bundle, int kind) {
        this.store = store;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return store.update(bundle);
    }
}
