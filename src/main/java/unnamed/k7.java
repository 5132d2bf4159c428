package unnamed;

/** Placement block that places one measured child at the origin. */
public final class k7 extends Lambda implements ActionFunction3 {
    public final af2 placeable;

    public k7(af2 placeable) {
        super(1);
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object scope) {
        MeasureScope.place((MeasureScope) scope, placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
