package unnamed;

/**
 * Callback of arity one, run on each container a focus search reaches, with the container where
 * the search began and the host whose root ends the search.
 */
public final class FocusSearchCallback extends Lambda implements ActionFunction3 {
    final FocusContainer $source;

    final ActionFunction3 $onFound;

    final FocusHost this$0;

    public FocusSearchCallback(FocusContainer focusContainer, FocusHost focusHost, ActionFunction3 actionFunction3) {
        this.$source = focusContainer;
        this.this$0 = focusHost;
        this.$onFound = actionFunction3;
        super(1);
    }

    /**
     * Returns false for the starting container, and null after logging when the search reaches the
     * host root; any other container goes to $onFound.
     */
    public final Boolean invoke(FocusContainer focusContainer) {
        if (ValueUtils.areEqual(focusContainer, this.$source)) {
            return Boolean.FALSE;
        }
        if (ValueUtils.areEqual(focusContainer, this.this$0.root)) {
            ErrorLogger.reportError("Focus search landed at the root.");
            return null;
        }
        return (Boolean) this.$onFound.invoke(focusContainer);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((FocusContainer) o);
    }
}
