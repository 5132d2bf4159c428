/*
 * Immutable value compared field by field through ValueUtils.equal, with a hash built from the
 * same two fields so that equal instances hash alike.
 */
package unnamed;

/**
 * Pairs a label with the action it triggers.
 */
public final class LabeledAction {
    public final String label;
    public final Function action;

    public LabeledAction(String label, Function action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LabeledAction) {
            return ValueUtils.equal(label, ((LabeledAction) obj).label)
                    && ValueUtils.equal(action, ((LabeledAction) obj).action);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0; e.g. a null label with an action hashing to 5 gives 0 * 31 + 5
        // = 5.
        return (label != null ? label.hashCode() : 0) * 31 + (action != null ? action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + label + ", action=" + action + ")";
    }
}
