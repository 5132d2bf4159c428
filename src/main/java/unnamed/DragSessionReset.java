/*
 * Traversal callback for drag-and-drop targets. For a detached target it returns
 * SkipSubtreeAndContinueTraversal. Otherwise it logs an error if a self reference is already set,
 * clears the reference, and returns ContinueTraversal.
 */
package unnamed;

/**
 * Visits a drag-and-drop target at the start of a drag and drop session and clears its self
 * reference. Targets that are not attached have their subtree skipped.
 */
public final class DragSessionReset extends Lambda implements OneArgFunction {

    final StartEvent startEvent;
    final DragAndDropTarget outer;
    final HandledRef handled;

    public DragSessionReset(StartEvent startEvent, DragAndDropTarget _this, HandledRef handled) {
        super(1);
        this.startEvent = startEvent;
        this.outer = _this;
        this.handled = handled;
    }

    public final TraversalResult invoke(DragAndDropTarget target) {

        if (!target.isAttached) {
            return TraversalResult.SkipSubtreeAndContinueTraversal;
        }

        // First, make sure the drag-and-drop session is reset.
        if (target.selfReference != null)
            AdLoader.logError("DragAndDropTarget self reference must be null at the start of a drag and drop session");

        // The reference is cleared whether or not the error was logged, so every attached target
        // visited starts the session with null.
        target.selfReference = null;

        // The handled flag is left as it is.
        handled.element = handled.element;

        return TraversalResult.ContinueTraversal;
    }

    @Override
    public Object invoke(Object o) {
        // Bridge from the untyped interface; an argument that is not a target throws
        // ClassCastException.
        return invoke((DragAndDropTarget) o);
    }
}
