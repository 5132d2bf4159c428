/*
 * Adds nothing to SizeModifierSpec, so its placeable is placed exactly as that class places it.
 */
package unnamed;

/** Placement block of content laid out without animation: at the origin; see SizeModifierSpec. */
public class SizeModifierFallback extends SizeModifierSpec {
    public SizeModifierFallback(af2 placeable) {
        super(placeable);
    }
}
