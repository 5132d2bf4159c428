/*
 * One-argument function that places its captured Placeable at offset (0, 0) in the MeasureScope it
 * receives. The untyped invoke casts its argument and returns Unit.INSTANCE.
 */
package unnamed;

public final class PlaceableLambda extends Lambda implements OneArgFunction {
    final Placeable placeable;

    public PlaceableLambda(Placeable placeable) {
        super(1);
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((MeasureScope) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(MeasureScope measureScope) {
        MeasureScope.place(measureScope, this.placeable, 0, 0);
    }
}
