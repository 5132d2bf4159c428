/*
 * Static-only helper; handle forwards the change set, then always returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.Set;

/**
 * Apply observers: hand each applied change set to its target.
 */
public final class ApplyHandlers {
    private ApplyHandlers() {
    }

    /** Passes the changed states of an applied snapshot on to the target; snapshot is unused. */
    public static Object handle(ApplyTarget target, Set changed, StateSnapshot snapshot) {
        target.onApplied(changed);
        return UnitValue.INSTANCE;
    }
}
