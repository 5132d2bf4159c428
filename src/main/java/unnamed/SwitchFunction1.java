/*
 * The kind selects the action when invoke is called. Any kind other than 12 throws
 * IllegalStateException only at that point.
 */
package unnamed;

import java.util.Set;

/**
 * One-argument action chosen by kind; kind 12 marks an ObservedStateTracker changed when the
 * value is in the changed set.
 */
public final class SwitchFunction1 implements Function1 {
    public final Set set;
    public final Object target;
    public final byte kind;

    public SwitchFunction1(Set set, Object target, byte kind) {
        this.set = set;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 12:
                // Uses the set's own contains. A value that is not in the set leaves the flag as
                // it was, and this code only ever sets the flag to true, never back to false.
                if (set.contains(value)) {
                    ((ObservedStateTracker) target).changed = true;
                }
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
