/*
 * Wraps a fixed value as a zero-argument function: invoke always returns the same stored object,
 * and kind is carried alongside, unread here.
 */
package unnamed;

/**
 * Function without arguments that returns the value it was made with.
 */
public final class ConstantFunction implements Function0 {
    public final Object value;
    public final byte kind;

    public ConstantFunction(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
