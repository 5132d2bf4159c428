/*
 * Holds a, the same object as Composer.EMPTY, cast to its concrete EmptySlotMarker type.
 */
package unnamed;

/** Composer constants under their short name: a marks a slot holding nothing yet. */
public final class ComposerConstants {
    public static final EmptySlotMarker a = (EmptySlotMarker) Composer.EMPTY;

    private ComposerConstants() {
    }
}
