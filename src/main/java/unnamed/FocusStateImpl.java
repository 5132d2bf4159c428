/*
 * Four focus states with three queries: Active is focused and has focus, ActiveParent only has
 * focus, Captured answers true to all three, and Inactive to none. FocusHost sets targets to
 * Active and Inactive, and FocusContainer starts as Inactive.
 */
package unnamed;

/**
 * Active and Captured count as focused. ActiveParent has focus but is not itself focused. Only
 * Captured is captured.
 */
public enum FocusStateImpl implements FocusState {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    /**
     * Built once from values(), so getEntries returns the same collection on every call.
     */
    private static final EnumCollection $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumCollection getEntries() {
        return $ENTRIES;
    }

    @Override
    public boolean isFocused() {
        switch (this) {
            case Captured:
            case Active:
                return true;
            case ActiveParent:
            case Inactive:
                return false;
            // All four constants are handled. A new constant has to be added to every switch here.
            default:
                EmptyResponseListener.unreachable();
                return false;
        }
    }

    @Override
    public boolean getHasFocus() {
        switch (this) {
            case Captured:
            case Active:
            case ActiveParent:
                return true;
            case Inactive:
                return false;
            default:
                EmptyResponseListener.unreachable();
                return false;
        }
    }

    public boolean isCaptured() {
        switch (this) {
            case Captured:
                return true;
            case Active:
            case ActiveParent:
            case Inactive:
                return false;
            default:
                EmptyResponseListener.unreachable();
                return false;
        }
    }
}
