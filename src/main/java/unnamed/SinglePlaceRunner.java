/*
 * Captures the measured child and the box size so placement can run later. invoke casts its scope
 * to RemoveScrollable and passes everything to businessQueries.placeWithSpec, together with the
 * current layout direction and the policy's alignment.
 */
package unnamed;

/** Placement block of a box with one child: places it by the box's alignment. */
public final class SinglePlaceRunner extends Lambda implements OneArgFunction {
    public final Placeable placeable;
    public final Measurable measurable;
    public final MeasureScope measureScope;
    public final int boxWidth;
    public final int boxHeight;
    public final BoxMeasurePolicy policy;

    public SinglePlaceRunner(Placeable placeable, Measurable measurable, MeasureScope measureScope, int boxWidth, int boxHeight, BoxMeasurePolicy policy) {
        // Arity 1 for the Lambda base, matching the single scope argument.
        super(1);
        this.placeable = placeable;
        this.measurable = measurable;
        this.measureScope = measureScope;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.policy = policy;
    }

    @Override
    public Object invoke(Object scope) {
        // The layout direction is read when placement runs, not when the runner is built.
        businessQueries.placeWithSpec((RemoveScrollable) scope, placeable, measurable, measureScope.getLayoutDirection(), boxWidth, boxHeight, policy.alignment);
        return Unit.INSTANCE;
    }
}
