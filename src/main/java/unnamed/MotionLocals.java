/*
 * Holds one composition local key; the private constructor prevents instances.
 */
package unnamed;

/**
 * The local that carries the motion setting (BoundsProvider.KIND_25 unless provided).
 */
public final class MotionLocals {
    public static final CompositionLocalKey KEY = new CompositionLocalKey(new DefaultValueFactory((byte) 20));

    private MotionLocals() {
    }
}
