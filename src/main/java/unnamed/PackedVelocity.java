/*
 * Reads velocity components with PackedMath's unpacking, so velocities use the same layout as
 * offsets; format adds a px/sec unit.
 */
package unnamed;

/** Reads a velocity packed as two floats in one long (x high, y low). */
public final class PackedVelocity {
    private PackedVelocity() {
    }

    public static float getX(long velocity) {
        return PackedMath.x(velocity);
    }

    public static float getY(long velocity) {
        return PackedMath.y(velocity);
    }

    /** For example "(10.0, -4.5) px/sec". */
    public static String format(long velocity) {
        return "(" + getX(velocity) + ", " + getY(velocity) + ") px/sec";
    }
}
