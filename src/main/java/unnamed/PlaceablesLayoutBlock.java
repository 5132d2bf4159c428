/*
 * One-argument function that places each stored Placeable at offset 0, 0 in the given
 * MeasureScope, in list order; the Object overload casts its argument and returns Unit.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class PlaceablesLayoutBlock extends Lambda implements OneArgFunction {
    final List<Placeable> placeables;

    public PlaceablesLayoutBlock(List<? extends Placeable> list) {
        super(1);
        this.placeables = (List<Placeable>) list;
    }

    public final void invoke(MeasureScope measureScope) {
        List<Placeable> list = this.placeables;
        List<Placeable> items = list;
        int size = list.size();
        // Indexed loop with the size read once before iterating.
        for (int i = 0; i < size; i++) {
            Placeable item = items.get(i);
            MeasureScope.place(measureScope, item, 0, 0);
        }
    }

    @Override
    public Object invoke(Object arg) {
        this.invoke((MeasureScope) arg);
        return Unit.INSTANCE;
    }
}
