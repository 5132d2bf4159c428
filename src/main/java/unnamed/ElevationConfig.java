/*
 * Immutable flag that decides whether the elevation overlay is applied.
 */
package unnamed;

/** Whether surfaces get the elevation overlay (a tint that grows with their elevation). */
public final class ElevationConfig {
    public final boolean enabled;

    public ElevationConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
