/*
 * parentHandle is volatile, so a handle set on one thread is seen by others.
 */
package unnamed;

/**
 * Coroutine of a scope builder; parentHandle links it to its parent job.
 */
public abstract class ScopedCoroutine extends JobHandle {
    public volatile ChildHandle parentHandle;

    public ScopedCoroutine(SecondaryConfig parent) {
        super(parent);
    }
}
