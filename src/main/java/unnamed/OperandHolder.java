/*
 * Stores a drawable's own elevation and its priority, and derives the shadow elevation z from that
 * elevation plus the parent elevation in the shared properties.
 */
package unnamed;

/**
 * A drawable whose shadow follows its total elevation: its own elevation plus that of its view's
 * ancestors (properties.parentElevation). priority orders it among its siblings.
 */
public class OperandHolder {
    public final SwipeProperties properties;
    public float elevation;
    /** The elevation the shadow is drawn for. */
    public float z;
    public int priority;

    public OperandHolder(SwipeProperties properties) {
        this.properties = properties;
    }

    public int getPriority() {
        return priority;
    }

    /** Recomputes z after the elevation or the parents' elevation changed. */
    public void refreshElevation() {
        // z does not follow changes on its own; it stays stale until this runs. For example,
        // elevation 4 with parentElevation 2 gives z 6.
        z = elevation + properties.parentElevation;
    }
}
