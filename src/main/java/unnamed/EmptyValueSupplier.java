/*
 * Zero-argument lambda singleton whose invoke always returns null instead of a SuppliedValue.
 */
package unnamed;

public final class EmptyValueSupplier extends Lambda implements Function0 {
    public static final EmptyValueSupplier INSTANCE = new EmptyValueSupplier();

    public EmptyValueSupplier() {
        super(0);
    }

    @Override
    public final SuppliedValue invoke() {
        return null;
    }
}
