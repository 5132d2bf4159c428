/*
 * Pointer input handler that runs a gesture block bound to a context menu node inside the given
 * gesture scope.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputBlockHandler implements PointerInputEventHandler {
    public final ContextMenuNode node;

    public PointerInputBlockHandler(ContextMenuNode contextMenuNode) {
        this.node = contextMenuNode;
    }

    @Override
   public final Object invoke(GestureScope pointerEvent, Continuation continuation) {
        // The block is created on every call, with the node and a null second argument, and is run
        // with the caller's continuation.
        Object obj = ConstraintDependencyUpdater.runGestureBlock(pointerEvent, new GestureBlock(this.node, null), continuation);
       SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
       // The suspended marker is passed through so the caller suspends; any finished result is
       // replaced by Unit.
       return obj == coroutineSingletons ? obj : Unit.INSTANCE;
   }
}
