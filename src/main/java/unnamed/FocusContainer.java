/*
 * Focus target that joins its owner's FocusHost on attach and leaves it on detach. requestFocus
 * and moveFocus go through that host, which calls setState, so every focus change reaches
 * onFocusChange from one place. Without a host, both requests fail. focusability decides whether
 * the host will ever pick this target.
 */
package unnamed;

/**
 * Focus target: a node that can hold focus. Once attached it registers with the FocusHost of its
 * owner view, which keeps at most one target active; every state change is reported to
 * onFocusChange as (previous FocusState, new FocusState).
 */
public class FocusContainer extends FocusTargetNode {
    /** 0 always focusable, 1 focusable as the system decides (here: always), 2 never. */
    public int focusability;
    public final BinaryOperation onFocusChange;
    public FocusStateImpl state = FocusStateImpl.Inactive;
    public FocusHost host;

    /** defaultsMask is the mask of arguments left at their defaults; a set bit 0 means focusability 0. */
    public FocusContainer(int focusability, BinaryOperation onFocusChange, int defaultsMask) {
        // Example: new FocusContainer(2, null, 1) gets focusability 0, since bit 0 overrides the
        // argument.
        this.focusability = (defaultsMask & 1) != 0 ? 0 : focusability;
        this.onFocusChange = onFocusChange;
    }

    public final FocusState getFocusState() {
        return state;
    }

    public final boolean canFocus() {
        // Any value other than 2, including 1 or an out-of-range number, counts as focusable.
        return focusability != 2;
    }

    /** The focus properties of this target: whether it can take focus. */
    public final Object fetchFocusProperties() {
        return Boolean.valueOf(canFocus());
    }

    @Override
    public Boolean y0(int direction) {
        return requestFocus(direction);
    }

    /** Takes focus from the current holder; false when detached or not focusable. */
    public final Boolean requestFocus(int direction) {
        if (host == null || !canFocus()) {
            return Boolean.FALSE;
        }
        // Returns true also when this target is already active, because activate then does
        // nothing.
        host.activate(this);
        return Boolean.TRUE;
    }

    /** Moves focus from this target's tree in the given direction; false when nothing took it. */
    public final Boolean moveFocus(int direction) {
        return host != null && host.moveFocus(direction);
    }

    /** Sets the state and reports the change, if any, to onFocusChange. */
    final void setState(FocusStateImpl newState) {
        FocusStateImpl previous = state;
        state = newState;
        // No callback for an unchanged state or a null listener.
        if (previous != newState && onFocusChange != null) {
            onFocusChange.invoke(previous, newState);
        }
    }

    @Override
    public void onAttached() {
        // The cast requires the owner's focus owner to be a FocusHost; the target is added without
        // a duplicate check.
        host = (FocusHost) ((AccessibilityOwner) BaseFeature.getOwner(this)).getFocusOwner();
        host.targets.add(this);
    }

    @Override
    public void onDetached() {
        // A target that was never attached, or is detached twice, is left alone.
        if (host != null) {
            host.remove(this);
            host = null;
        }
    }
}
