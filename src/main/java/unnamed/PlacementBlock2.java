package unnamed;

/** Placement block that places one measured child at the origin. */
public class PlacementBlock2 extends Lambda implements ActionFunction3 {
    public final MeasurablePlaceable placeable;

    public PlacementBlock2(MeasurablePlaceable placeable) {
        super(1);
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object scope) {
        MeasureScope.place((MeasureScope) scope, placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
