/*
 * Pairs a function with a base key that is never another decorator.
 */
package unnamed;

public final class UnwrappingDecorator implements CoroutineKey {
    public final CoroutineKey baseKey;
    public final UnaryFunction function;

    public UnwrappingDecorator(CoroutineKey initial, UnaryFunction continuation) {
        this.function = continuation;
        // A wrapped decorator is replaced by the key it decorates.
        CoroutineKey key = initial;
        // Nested wrappers collapse to the innermost key: D(D(k)) stores k.
        while (key instanceof UnwrappingDecorator) {
            key = ((UnwrappingDecorator) key).baseKey;
        }
        this.baseKey = key;
    }
}
