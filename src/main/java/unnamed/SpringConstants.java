/*
 * Table of five stiffness values, indexed from stiffest at 0 to softest at 4.
 */
package unnamed;

/** Spring stiffness presets, from stiff to soft: high, medium, medium-low, low, very low. */
public final class SpringConstants {
    public static final int[] table = {10000, 1500, 400, 200, 50};

    private SpringConstants() {
    }
}
