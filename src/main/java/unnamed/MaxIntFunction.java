/*
 * Wraps Math.max for two ints as a shared two-argument function object. The generic invoke
 * converts any Number arguments to int before comparing.
 */
package unnamed;

public final class MaxIntFunction extends FunctionReference implements BinaryFunction {
    public static final MaxIntFunction INSTANCE = new MaxIntFunction();

    public MaxIntFunction() {
        super(2, EmptyState.class, "max", "max(II)I", 1);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // intValue truncates, so a Double 2.9 compares as 2.
        return invoke(((Number) obj).intValue(), ((Number) obj2).intValue());
    }

    public final Integer invoke(int i, int i2) {
        return Math.max(i, i2);
    }
}
