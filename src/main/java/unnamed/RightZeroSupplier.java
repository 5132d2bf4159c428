/*
 * Supplies 0.0 as the default sort value for the second item in FloatValueComparator.
 */
package unnamed;

public final class RightZeroSupplier extends Lambda implements Function0 {
    public static final RightZeroSupplier INSTANCE = new RightZeroSupplier();

    public RightZeroSupplier() {
        super(0);
    }

    @Override
    public final Float invoke() {
        return Float.valueOf(0.0f);
    }
}
