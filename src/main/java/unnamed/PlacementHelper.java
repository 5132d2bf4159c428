/*
 * Turns a bring-into-view request into a rectangle: the provider's rectangle is read once, and
 * when target is itself a LayoutCoordinator it is shifted by the offset coordinator reports
 * between the two; any other target gets it back as given.
 */
package unnamed;

/** Bring-into-view requests: the rectangle to show, moved into the coordinates that show it. */
public final class PlacementHelper {
    private PlacementHelper() {
    }

    /**
     * The rectangle boundsProvider gives (in target's coordinates) expressed in coordinator's
     * coordinates; null when it gives none.
     */
    public static Object resolve(LayoutCoordinator coordinator, LayoutTarget target, PlacementCallback boundsProvider) {
        // The cast throws ClassCastException if the provider returns anything but a FloatRect.
        FloatRect rect = (FloatRect) boundsProvider.invoke();
        if (rect == null) {
            return null;
        }
        Object source = target;
        if (source instanceof LayoutCoordinator) {
            return rect.translatePacked(coordinator.offsetOf(rect, (LayoutCoordinator) source, 0L));
        }
        return rect;
    }
}
