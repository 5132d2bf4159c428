/*
 * Holds a single lazy-value factory method and cannot be instantiated.
 */
package unnamed;

/**
 * Lazy value factory.
 */
public final class LazyUtils {
    private LazyUtils() {
    }

    public static LazyValue lazy(Function0 initializer) {
        return new LazyValue(initializer);
    }
}
