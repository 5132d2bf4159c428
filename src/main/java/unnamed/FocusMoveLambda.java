/*
 * Moves focus in a given direction for an AccessibilityOwner. invoke unwraps the int inside
 * FocusDirection and passes it to invoke_3ESFkO8. That method asks the owner's FocusHost to move
 * focus using the embedded view's focus rect, and a FocusSearchCallback shares the handled flag.
 */
package unnamed;

public final class FocusMoveLambda extends Lambda implements OneArgFunction {

    final AccessibilityOwner owner;

    public FocusMoveLambda(AccessibilityOwner owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg1) {
        this.invoke_3ESFkO8(((FocusDirection) arg1).value);
        return Unit.INSTANCE;
    }

    public final void invoke_3ESFkO8(int direction) {
        FocusHost focusHost = (FocusHost) owner.getFocusOwner();
        AccessibilityOwner ownerView = focusHost.owner;
        ObjectRef handled = new ObjectRef();
        handled.element = Boolean.FALSE;
        // Read before the move so that afterwards a comparison can tell whether the active
        // container changed.
        FocusContainer container = focusHost.getActiveContainer();
        // handled starts as FALSE and is passed by reference to the callback, so the callback can
        // record the search outcome.
        Boolean result = focusHost.moveFocus(direction, ownerView.getEmbeddedViewFocusRect(), new FocusSearchCallback(handled, direction));
        if (!ValueUtils.areEqual(result, Boolean.TRUE)
                || container == focusHost.getActiveContainer()) {
            if (result != null && handled.element != null && result) {
                ((Boolean) handled.element).booleanValue();
            }
        }
    }
}
