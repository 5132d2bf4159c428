package unnamed;

/** Parent that can scroll a child's rectangle into view. */
public interface BringIntoViewParent {
    /**
     * Shows the rectangle that rect provides (in coordinator's space) on screen; a null rectangle
     * requests nothing. Returns Unit, or the suspension marker.
     */
    Object bringIntoView(HitTestCoordinator coordinator, so rect, BringIntoViewContinuation continuation);
}
