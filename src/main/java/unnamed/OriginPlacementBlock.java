/*
 * Function object used as a layout's placement block: when invoked with the measure scope, it
 * places the held placeable at (0, 0).
 */
package unnamed;

/** Placement block that places one measured child at the origin. */
public class OriginPlacementBlock extends Lambda implements OneArgFunction {
    public final MeasurablePlaceable placeable;

    public OriginPlacementBlock(MeasurablePlaceable placeable) {
        // The arity 1 passed to Lambda matches the single scope argument that invoke takes.
        super(1);
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object scope) {
        MeasureScope.place((MeasureScope) scope, placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
