/*
 * Function applied to each FocusContainer that a focus search visits, working in one of two modes
 * set by the constructor used. In the first, a container equal to $source yields false, and one
 * equal to the host's root logs an error and yields null. Any other container goes to $onFound,
 * whose Boolean answer is returned. In the second, a non-null handled sends every container
 * straight to requestFocus with direction.
 */
package unnamed;

public final class FocusSearchCallback extends Lambda implements OneArgFunction {
    final FocusContainer $source;

    final OneArgFunction $onFound;

    final FocusHost this$0;

    /** Set by the (handled, direction) form: the found target's answer goes to handled.element. */
    final ObjectRef handled;

    final int direction;

    public FocusSearchCallback(FocusContainer focusContainer, FocusHost focusHost, OneArgFunction actionFunction3) {
        super(1);
        this.$source = focusContainer;
        this.this$0 = focusHost;
        this.$onFound = actionFunction3;
        this.handled = null;
        this.direction = 0;
    }

    /** Asks each found container to take focus from direction; a missing answer counts as false. */
    public FocusSearchCallback(ObjectRef handled, int direction) {
        super(1);
        this.$source = null;
        this.this$0 = null;
        this.$onFound = null;
        this.handled = handled;
        this.direction = direction;
    }

    public final Boolean invoke(FocusContainer focusContainer) {
        if (this.handled != null) {
            Boolean taken = focusContainer.requestFocus(this.direction);
            this.handled.element = taken;
            return taken != null ? taken : Boolean.FALSE;
        }
        if (ValueUtils.areEqual(focusContainer, this.$source)) {
            return Boolean.FALSE;
        }
        if (ValueUtils.areEqual(focusContainer, this.this$0.root)) {
            ErrorLogger.reportError("Focus search landed at the root.");
            return null;
        }
        // The cast throws ClassCastException if $onFound returns a non-Boolean; a null answer
        // passes through as null.
        return (Boolean) this.$onFound.invoke(focusContainer);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((FocusContainer) o);
    }
}
