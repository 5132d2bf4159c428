package unnamed;

/** PointerInputNode under the name pointer icon nodes implement. */
public interface PointerEventHandler extends PointerInputNode {
}
