/*
 * Suspending block run when a node gains focus: if the node's coordinator is a HitTestCoordinator,
 * it asks the owner's key handler to bring that coordinator's bounds into view.
 */
package unnamed;

/**
 * Coroutine launched when a focusable node gains focus: asks the root node of the owner view to
 * bring the node's bounds into view.
 */
public final class FocusCollectTask extends ContinuationImpl implements BinaryFunction, BringIntoViewContinuation {
    private final ScopedFocusNode node;
    private int label;

    public FocusCollectTask(ScopedFocusNode node, Continuation completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        return new FocusCollectTask(node, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FocusCollectTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultHelpers.throwOnFailure(result);
        if (label == 0) {
            // Set before the call, so when bringIntoView resumes this continuation the block skips
            // straight to Unit.
            label = 1;
            NodeCoordinator coordinator = node.focusState;
            // Any other coordinator type ends the task at once without scrolling.
            if (coordinator instanceof HitTestCoordinator) {
                HitTestCoordinator target = (HitTestCoordinator) coordinator;
                FocusKeyHandler root = ((AccessibilityOwner) BaseFeature.getOwner(node)).keyHandler;
                // The rectangle is the target's own bounds from its origin, built by a lambda that
                // reads width and height only when called.
                Object outcome = root.bringIntoView(target, () -> new FloatRect(0f, 0f, target.width, target.height), this);
                if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                    return outcome;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
