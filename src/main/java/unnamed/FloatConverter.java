/*
 * Holds a BinaryOperation for subclasses and provides convertFloat, which asks scope2 for a
 * position relative to scope using a packed pair of floats.
 */
package unnamed;

public abstract class FloatConverter {
    public final BinaryOperation source;

    public FloatConverter(BinaryOperation binaryOperation) {
        this.source = binaryOperation;
    }

    public float convertFloat(float f, Scope scope, Scope scope2) {
        // Packs half of the upper 32 bits of scope's size, as a float, into the high word and f
        // into the low word, then returns the low 32 bits of the result as a float.
        return Float.intBitsToFloat((int) (scope2.positionOf(scope, ((long) Float.floatToRawIntBits((int) (scope.getSize() >> 32) / 2.0f) << 32) | (Float.floatToRawIntBits(f) & 4294967295L)) & 4294967295L));
    }
}
