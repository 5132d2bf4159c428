/*
 * Function1 placement callback that passes its placeable and a packed offset of 0L to
 * PlacementScope.g, then returns Unit.INSTANCE.
 */
package unnamed;

/** Placement block that places one child at the layout's origin. */
public class SizeModifierSpec implements Function1 {
    public final af2 placeable;

    public SizeModifierSpec(af2 placeable) {
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object placementScope) {
        PlacementScope.g((PlacementScope) placementScope, placeable, 0L);
        return Unit.INSTANCE;
    }
}
