/*
 * Stack-like pool guarded by its monitor. a() pops the object returned most recently, and c()
 * pushes one after an identity check.
 */
package unnamed;

/** A pool of at most a fixed number of reusable objects: a() takes one (null when empty), c() gives one back. */
public class SimplePool {
    private final Object[] pool;
    private int size;

    public SimplePool(int maxSize) {
        // Zero or negative sizes are rejected before the array is made.
        if (maxSize <= 0) throw new IllegalArgumentException("The max pool size must be > 0");
        pool = new Object[maxSize];
    }

    public synchronized Object a() {
        if (size == 0) return null;
        Object o = pool[--size];
        // Clears the slot so the pool keeps no reference to an object it has handed out.
        pool[size] = null;
        return o;
    }

    /** Returns false when the pool is full; an object already in the pool is refused. */
    public synchronized boolean c(Object instance) {
        for (int i = 0; i < size; i++) {
            // The identity check scans every pooled object, and it runs even when the pool is
            // full.
            if (pool[i] == instance) throw new IllegalStateException("Already in the pool!");
        }
        if (size == pool.length) return false;
        pool[size++] = instance;
        return true;
    }
}
