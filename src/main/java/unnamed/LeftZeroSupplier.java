/*
 * Supplies 0.0 as the default sort value for the first item in FloatValueComparator.
 */
package unnamed;

public final class LeftZeroSupplier extends Lambda implements Function0 {
    public static final LeftZeroSupplier INSTANCE = new LeftZeroSupplier();

    public LeftZeroSupplier() {
        super(0);
    }

    @Override
    public final Float invoke() {
        return Float.valueOf(0.0f);
    }
}
