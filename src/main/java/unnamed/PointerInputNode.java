/*
 * Contract for nodes in pointer dispatch: dispatchEvent may be called for each PointerPassType,
 * with the node's packed size.
 */
package unnamed;

/** Node that receives pointer events in each pass, and a cancel when the gesture is taken away. */
public interface PointerInputNode {
    /** bounds is the node's size, packed as width and height. */
    void dispatchEvent(PointerEventData event, PointerPassType pass, long bounds);

    void onStateChanged();
}
