/*
 * Runs one of several lambda bodies, chosen by kind, when invoked with a scope, and always returns
 * Unit. Kind 5 ignores the receiver. Kind 10 expects a PlacementScope, with a list of Measurables
 * in first. Every other kind treats the receiver as a MeasureScope, and first and second as lists
 * of PairItem.
 */
package unnamed;

import java.util.List;

/**
 * Work chosen by kind. 10 and 21 are placement blocks: 10 measures each child of a list layout to
 * the layout's size and places it at the origin; 21 places measured children at their offsets,
 * from two lists (either may be null) of pairs of a Placeable and a PointValue. 5 is a
 * completion handler: when the job ends, the event (second) is emitted from the emitter (first).
 */
public final class MeasureBatch extends Lambda implements OneArgFunction {
    public final byte kind;
    public final Object first;
    public final Object second;

    public MeasureBatch(Object first, Object second, byte kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (kind) {
            case 5:
                ((Emitter) first).tryEmit((StateEvent) second);
                break;
            case 10: {
                PlacementScope scope = (PlacementScope) receiver;
                // Minimum equals maximum on both axes, so each child is forced to exactly the
                // parent's size, e.g. 200 x 100 for a 200 x 100 parent.
                long fixed = ConstraintUtil.create(scope.parentWidth, scope.parentWidth, scope.parentHeight, scope.parentHeight);
                for (Object child : (List) first) {
                    MeasureScope.place(scope, ((Measurable) child).measure(fixed), 0, 0);
                }
                break;
            }
            default:
                // The pairs in first are placed before those in second.
                placePairs((MeasureScope) receiver, (List) first);
                placePairs((MeasureScope) receiver, (List) second);
                break;
        }
        return Unit.INSTANCE;
    }

    private static void placePairs(MeasureScope scope, List pairs) {
        // A null list stands for no pairs and is skipped.
        if (pairs == null) {
            return;
        }
        for (Object item : pairs) {
            PairItem pair = (PairItem) item;
            MeasureScope.place(scope, (Placeable) pair.first, ((PointValue) pair.second).packed);
        }
    }
}
