/*
 * Shared no-argument function that returns null on every call; INSTANCE lets callers reuse one
 * object.
 */
package unnamed;

public final class NullProducer extends Lambda implements NoArgFunction {
    public static final NullProducer INSTANCE = new NullProducer();

    public NullProducer() {
        super(0);
    }

    @Override
    public final ProducedValue invoke() {
        return null;
    }
}
