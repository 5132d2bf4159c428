/*
 * Mutable position holder; placement code reads and rewrites its one packed field.
 */
package unnamed;

/** Holder of the position (x high, y low) at which a child is placed (see PlacementLambda). */
public class PlacementOwner {
    public long position;
}
