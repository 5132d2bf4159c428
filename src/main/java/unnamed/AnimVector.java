/*
 * Thin wrapper over a float array; get and set index it directly, so an index outside 0..size()-1
 * throws.
 */
package unnamed;

import java.util.Arrays;

/**
 * The components of an animated value (1 to 4 floats for the usual types). Animation specs work on
 * these vectors component by component.
 */
public class AnimVector {
    public final float[] values;

    public AnimVector(int size) {
        this.values = new float[size];
    }

    public AnimVector(float... values) {
        // The given array is kept as is, not copied, so later changes the caller makes to it show
        // in the vector.
        this.values = values;
    }

    public final float get(int index) {
        return values[index];
    }

    public final void set(int index, float value) {
        values[index] = value;
    }

    public final int size() {
        return values.length;
    }

    /** A zeroed vector of the same size (and the same class, for the named variants). */
    public AnimVector newVector() {
        // Returns the base class unless a subclass overrides this method.
        return new AnimVector(values.length);
    }

    @Override
    public boolean equals(Object other) {
        // Requires exactly the same class, so a subclass vector never equals a base vector holding
        // the same values.
        return other instanceof AnimVector && other.getClass() == getClass() && Arrays.equals(values, ((AnimVector) other).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        return "AnimationVector" + Arrays.toString(values);
    }
}
