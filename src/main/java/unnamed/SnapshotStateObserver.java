/*
 * Maps each scope to the callback last registered for it. c records the callback and then runs the
 * block. notifyChanged later looks the scope up and calls its callback with the scope.
 */
package unnamed;

import java.util.HashMap;

/**
 * Snapshot observer of a view: c runs a block for a scope and remembers which callback to call
 * for that scope when values the block read change (a is the observer itself).
 */
public class SnapshotStateObserver {
    public final SnapshotStateObserver a = this;
    private final HashMap<Object, Function1> callbacks = new HashMap<>();

    public void c(Object scope, Function1 onValueChanged, Function0 block) {
        synchronized (callbacks) {
            // A second c for the same scope replaces its callback.
            callbacks.put(scope, onValueChanged);
        }
        // The block runs outside the lock, so other threads can register or notify while it runs.
        block.invoke();
    }

    /** Values read for scope changed: its callback runs with the scope. */
    public void notifyChanged(Object scope) {
        Function1 callback;
        synchronized (callbacks) {
            callback = callbacks.get(scope);
        }
        if (callback != null) {
            // An unknown scope does nothing; the callback also runs outside the lock.
            callback.invoke(scope);
        }
    }
}
