/*
 * Function1 that maps every state to a new SizeValue boxing the measuredSize captured at
 * construction, whatever state is passed.
 */
package unnamed;

/** Size of animated content for a state: the size it measured (boxed). */
public final class SizeFallback implements Function1 {
    public final ScaledMeasurePolicy owner;
    public final long measuredSize;

    public SizeFallback(ScaledMeasurePolicy owner, long measuredSize) {
        this.owner = owner;
        this.measuredSize = measuredSize;
    }

    @Override
    public Object invoke(Object state) {
        return new SizeValue(measuredSize);
    }
}
