/*
 * Static-only helper: pack delegates to PackedMath.pack, and the private constructor blocks
 * instances.
 */
package unnamed;

/** Packs a two-dimensional velocity as two floats in one long (x high, y low). */
public final class VelocityPacker {
    private VelocityPacker() {
    }

    public static long pack(float x, float y) {
        return PackedMath.pack(x, y);
    }
}
