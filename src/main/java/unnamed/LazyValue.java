/*
 * Holds a source, either a function or a provider, runs it once under the object's lock, then
 * keeps the result.
 */
package unnamed;

/**
 * Value computed on the first read and kept after that, from a function or from a provider. The
 * lock makes concurrent first reads compute it once.
 */
public class LazyValue implements LazyValueHolder {
    /**
     * A private sentinel, not null, marks "not computed", so a computed null is kept and never
     * recomputed.
     */
    private static final Object UNINITIALIZED = new Object();
    private Object source;
    private volatile Object value = UNINITIALIZED;

    public LazyValue(Function0 initializer) {
        this.source = initializer;
    }

    public LazyValue(InstanceProvider provider) {
        this.source = provider;
    }

    @Override
    public Object getValue() {
        // Once the value is computed, reads return without taking the lock; volatile makes the
        // stored result visible to other threads.
        Object current = value;
        if (current != UNINITIALIZED) {
            return current;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have computed the value
            // while this one waited.
            if (value == UNINITIALIZED) {
                value = source instanceof Function0 ? ((Function0) source).invoke() : ((InstanceProvider) source).build();
                // Dropping the source lets the function or provider be garbage-collected after its
                // single use.
                source = null;
            }
            return value;
        }
    }

    public Object get() {
        return getValue();
    }

    public boolean isInitialized() {
        return value != UNINITIALIZED;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
