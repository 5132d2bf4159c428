package unnamed;

public final class MinFunction extends FunctionReference implements BinaryOperation {

    /* Singleton instance */
    public static final MinFunction INSTANCE = new MinFunction();

    public MinFunction() {
        super(2, EmptyState.class, "min", "min(II)I", 1);
    }

    /**
     * Arguments must be non-null Numbers, else ClassCastException or NullPointerException.
     * intValue truncates, so 2.9 becomes 2.
     */
    @Override
    public Object invoke(Object left, Object right) {
        int a = ((Number) left).intValue();
        int b = ((Number) right).intValue();
        return invoke(a, b);
    }

    /**
     * Returns the smaller of two values.
     *
     * @param a first value
     * @param b second value
     * @return min(a, b)
     */
    public final Integer invoke(int a, int b) {
        return Math.min(a, b);
    }
}
