/*
 * Wraps any Number as a one-float AnimVector and never reads kind. A non-Number input throws a
 * ClassCastException, and a null input throws a NullPointerException.
 */
package unnamed;

/** Converts a value to an animation vector; kind 21 turns a number into a one-component vector. */
public final class VelocityFactory implements Function1 {
    public final byte kind;

    public VelocityFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return new AnimVector(((Number) value).floatValue());
    }
}
