/*
 * A modifier node that carries one mutable reference to another target of the same type.
 */
package unnamed;

/**
 * Drag-and-drop node. selfReference is the target it hands events to during a session; it is
 * cleared when a session starts.
 */
public class DragAndDropTarget extends ModifierNodeBase {
    public DragAndDropTarget selfReference;
}
