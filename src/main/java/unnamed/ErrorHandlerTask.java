/*
 * One class serves several no-argument callbacks. kind picks the block run in invoke, and first
 * and second hold that block's two objects, whose types differ per kind. invoke always returns
 * Unit.INSTANCE, and a kind without a case does nothing.
 */
package unnamed;

/**
 * Block chosen by kind. 1 makes the outline of a shape node for the size and layout direction of
 * the draw scope and leaves it in the node's pendingPainter. 4 finds the node's nearest ancestor
 * that is a HandleSource (its pinnable container) and writes it to the ObjectRef. 3 describes
 * where a coroutine error happened, for the log.
 */
public final class ErrorHandlerTask implements Function0 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ErrorHandlerTask(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1: {
                ShapeModifierNode node = (ShapeModifierNode) first;
                ContentDrawScope scope = (ContentDrawScope) second;
                // The outline is kept in the node rather than returned, because invoke only
                // returns Unit.
                node.pendingPainter = node.shape.createOutline(scope.getSize(), scope.getLayoutDirection(), Density.of(scope.h(), scope.H()));
                break;
            }
            case 4: {
                Object found = null;
                // The walk starts at the parent of second, not at second itself. It stops at the
                // first HandleSource or when ancestor() gives null.
                for (ModifierNodeBase node = ((ModifierNodeBase) second).ancestor(); node != null && found == null; node = node.ancestor()) {
                    Object candidate = node;
                    if (candidate instanceof HandleSource) {
                        found = candidate;
                    }
                }
                ((ObjectRef) first).element = found;
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // Only kind 3 has text of its own. It is built from first and second as "coroutine scope
        // <first> in <second>".
        return kind == 3 ? "coroutine scope " + first + " in " + second : super.toString();
    }
}
