/*
 * Captures the render arguments and replays them on invoke. invoke casts the first argument to
 * ContinuationState and calls ContentRenderer.render with the stored fields, that state and the
 * flags from CoroutineIntrinsics.updateFlags(1).
 */
package unnamed;

public final class LambdaInvoker implements Function2 {

    public final ContentModel activityRef;
    public final String tag;
    public final SpringSpec source;
    public final long timestamp;

    public LambdaInvoker(ContentModel activityRef, String tag, SpringSpec source, long timestamp, int mask) {
        this.activityRef = activityRef;
        this.tag = tag;
        this.source = source;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ContinuationState state = (ContinuationState) arg1;
        ContentRenderer.render(this.activityRef, this.tag, this.source, this.timestamp, state, CoroutineIntrinsics.updateFlags(1));
        return Unit.INSTANCE;
    }
}
