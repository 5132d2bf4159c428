/*
 * Reads the transition's longest animation duration and returns it boxed as a Long inside an
 * Object.
 */
package unnamed;

/** Values derived from a transition. */
public final class StateEventHelper {
    private StateEventHelper() {
    }

    /** The transition's total duration in nanoseconds, over all of its animations. */
    public static Object compute(StateTransition transition) {
        return Long.valueOf(transition.calculateTotalDurationNanos());
    }
}
