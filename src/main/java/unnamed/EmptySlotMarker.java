package unnamed;

/**
 * Type of the marker that a composer gives for a slot holding nothing yet (Composer.EMPTY).
 */
public final class EmptySlotMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
