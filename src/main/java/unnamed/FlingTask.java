/*
 * Suspending block that sends the node one scrollBy with x and y packed into a single long and
 * then finishes with Unit; create makes a fresh instance for every invoke, so each run has its own
 * label.
 */
package unnamed;

/**
 * Coroutine block that scrolls a scrollable node by (x, y) for an accessibility scroll action.
 */
public final class FlingTask extends ContinuationImpl implements BinaryFunction {
    private final GestureNode node;
    private final float x;
    private final float y;
    private int label;

    public FlingTask(GestureNode node, float x, float y, Continuation completion) {
        super(completion);
        this.node = node;
        this.x = x;
        this.y = y;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        return new FlingTask(node, x, y, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FlingTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultHelpers.throwOnFailure(result);
        if (label == 0) {
            // Moved to 1 before the call, so a resumption after suspension skips the scroll and
            // returns Unit.
            label = 1;
            // x fills the high 32 bits and y's raw bits the low 32; the mask keeps a negative y's
            // sign bit from overwriting x.
            long offset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
            Object scrolled = node.scrollBy(offset, this);
            if (scrolled == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return scrolled;
            }
        }
        return Unit.INSTANCE;
    }
}
