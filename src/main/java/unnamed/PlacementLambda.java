/*
 * Wraps the placing of one Placeable as a one-argument function that uses the owner's position as
 * read at call time. The generic invoke casts its argument to MeasureScope and returns Unit.
 */
package unnamed;

public final class PlacementLambda extends Lambda implements OneArgFunction
{
    final Placeable placeable;
    final PlacementOwner owner;

    public PlacementLambda(final Placeable placeable, final PlacementOwner owner)
    {
        super(1);
        this.placeable = placeable;
        this.owner = owner;
    }

    public final void invoke(final MeasureScope measureScope)
    {
        MeasureScope.place(measureScope, this.placeable, owner.position);
    }

    @Override
    public Object invoke(final Object o)
    {
        invoke((MeasureScope)o);
        return Unit.INSTANCE;
    }
}
