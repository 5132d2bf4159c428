/*
 * EMPTY is one shared instance, so callers test for it with ==.
 */
package unnamed;

/**
 * The composer as composable code sees it; EMPTY is what rememberedValue gives for a slot that
 * holds nothing yet.
 */
public interface Composer {
    Object EMPTY = new EmptySlotMarker();
}
