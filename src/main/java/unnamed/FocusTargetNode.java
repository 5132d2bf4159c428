package unnamed;

/** Focus target node as the focus search sees it: y0 asks it to take focus. */
public abstract class FocusTargetNode extends ModifierNodeBase {
    /**
     * Requests focus for this target, coming from the given FocusDirection value. Returns true
     * when it took focus, false when it cannot be focused.
     */
    public abstract Boolean y0(int direction);
}
