/*
 * Mirrors shape and clip into t and u after the parent setters run, so readers see the last value
 * set through either setter. v starts as FloatUtils.UNSPECIFIED and x as Ltr; w and z stay null
 * until assigned.
 */
package unnamed;

/**
 * The layer scope as node coordinators read it after a layer block ran: t is the shape and u the
 * clip (kept in step with shape and clip), v the layer size, w the density, x the layout direction
 * and z the outline last computed from them.
 */
public class GraphicsLayerScope extends LayerPropertyScope {
    public Shape t;
    public boolean u;
    public long v = FloatUtils.UNSPECIFIED;
    public Density w;
    public PlacementDirection x = PlacementDirection.Ltr;
    public ViewHelperUtils z;

    @Override
    public void setShape(Shape value) {
        super.setShape(value);
        t = value;
    }

    @Override
    public void setClip(boolean value) {
        super.setClip(value);
        u = value;
    }
}
