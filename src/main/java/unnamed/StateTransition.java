/*
 * Keeps a transition's current and target states, animated value, start time and pending flag as
 * default-policy value states, plus a plain list of animation durations. state and target both
 * start at the initial state, so isTransition(initial, initial) holds until target changes.
 */
package unnamed;

/**
 * A transition between states: state holds the current state, target the state it goes to,
 * currentValue the animated value, startTime the start (Long.MIN_VALUE before it starts) and
 * pending whether a change waits; animationDurations are those of its animations. The transition describes its own current segment.
 */
public class StateTransition {
    public final MutableValueState state;
    public final MutableValueState target;
    public final MutableValueState currentValue;
    public final MutableValueState startTime = StateFactory.stateOf(Long.MIN_VALUE);
    public final MutableValueState pending = StateFactory.stateOf(Boolean.FALSE);

    public final java.util.ArrayList<Long> animationDurations = new java.util.ArrayList<>();

    public StateTransition(Object initialState, Object initialValue) {
        this.state = StateFactory.stateOf(initialState);
        this.target = StateFactory.stateOf(initialState);
        this.currentValue = StateFactory.stateOf(initialValue);
    }

    /** The longest duration of the transition's animations, in nanoseconds (0 without any). */
    public long calculateTotalDurationNanos() {
        // The animations overlap, so the total is their maximum, not their sum: 100, 300 and 200
        // give 300. An empty list gives 0, and negative entries never bring the result below 0.
        long total = 0;
        for (Long duration : animationDurations) {
            total = Math.max(total, duration);
        }
        return total;
    }

    public Object currentResult() {
        return currentValue.getValue();
    }

    public StateTransition getSegment() {
        return this;
    }

    /** Whether the transition goes from the state from to the state to. */
    public boolean isTransition(Object from, Object to) {
        return ValueUtils.areEqual(state.getValue(), from) && ValueUtils.areEqual(target.getValue(), to);
    }
}
