/*
 * Fixed-capacity stack of released objects: release pushes, acquire pops the most recently
 * released one, and size counts the filled slots.
 */
package unnamed;

/**
 * A pool of reusable objects of a fixed maximum size; not thread safe.
 */
public class BasePool {
    private final Object[] pool;
    private int size;

    public BasePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    /** An object from the pool, or null when it is empty. */
    public Object acquire() {
        if (size == 0) {
            return null;
        }
        Object instance = pool[--size];
        // Clears the slot so the pool keeps no reference to an object it has handed out.
        pool[size] = null;
        return instance;
    }

    /** Puts the object back; false when the pool is full. */
    public boolean release(Object instance) {
        // Scans the filled slots by identity, so releasing the same object twice throws; each
        // release costs up to size checks.
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size == pool.length) {
            return false;
        }
        pool[size++] = instance;
        return true;
    }
}
