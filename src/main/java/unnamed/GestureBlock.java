/*
 * Runs once per pointer event. invoke builds a fresh block holding the event through create, then
 * runs invokeSuspend at once with Unit, so no event is shared between calls. invokeSuspend first
 * passes the result to ResultHelpers.throwOnFailure. It then opens the menu only for event type 1
 * whose first change has buttons bit 2 set. It never suspends and always returns Unit.
 */
package unnamed;

/**
 * Gesture handler of a context menu node, run for each pointer event: a press with the
 * secondary button (buttons bit 2) opens the node's menu at the pointer.
 */
public final class GestureBlock extends ContinuationImpl implements BinaryFunction {
    private final ContextMenuNode node;
    private Object event;

    public GestureBlock(ContextMenuNode node, Continuation completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public Continuation create(Object event, Continuation completion) {
        GestureBlock block = new GestureBlock(node, completion);
        block.event = event;
        return block;
    }

    @Override
    public Object invoke(Object event, Object completion) {
        return ((GestureBlock) create(event, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultHelpers.throwOnFailure(result);
        if (event instanceof PointerEventData) {
            PointerEventData data = (PointerEventData) event;
            if (data.eventType == 1 && !data.changes.isEmpty()) {
                PointerChange change = (PointerChange) data.changes.get(0);
                if ((change.buttonState & 2) != 0) {
                    node.openAt(change.position);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
