/*
 * Maps a vector to its first component rounded to the nearest whole number, with halves going up;
 * for example, 2.5 becomes 3 and -2.5 becomes -2.
 */
package unnamed;

/**
 * Converts an animation vector back to a value; kind 3 reads the first component as an int, as a
 * scroll position is one.
 */
public final class DurationFactory implements Function1 {
    public final byte kind;

    public DurationFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object vector) {
        return Math.round(((AnimVector) vector).get(0));
    }
}
