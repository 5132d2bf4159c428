/*
 * Reads the packed long from the second argument, returning Boolean false when it equals 16 and
 * otherwise ErrorLogger3.fromPacked of it.
 */
package unnamed;

public final class NullableDurationFunction implements BinaryOperation {

    public final static NullableDurationFunction INSTANCE = new NullableDurationFunction();

    @Override
    public final Object invoke(Object o, Object o2) {
        long valuesEnabled = ((BuildVersions) o2).value;
        if (valuesEnabled == 16) {
            return false;
        }
        return ErrorLogger3.fromPacked(valuesEnabled);
    }

}
