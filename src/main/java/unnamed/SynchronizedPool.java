/*
 * Wraps the base pool so acquire and release from different threads are serialized.
 */
package unnamed;

public final class SynchronizedPool extends BasePool {
    public final Object lock = new Object();

    public SynchronizedPool() {
        // Passes 12 to the base pool.
        super(12);
    }

    @Override
    public final Object acquire() {
        Object instance;
        synchronized (lock) {
            instance = super.acquire();
        }
        return instance;
    }

    @Override
    public final boolean release(Object instance) {
        boolean released;
        synchronized (this.lock) {
            released = super.release(instance);
        }
        return released;
    }
}
