/*
 * targetState is set from outside before each call. getOrCompute keeps one CachedValue and
 * overwrites its value, so every call returns the same object.
 */
package unnamed;

/**
 * Animation of a value that follows a transition's target state. getOrCompute gives the value
 * for the target state (valueByState); the value goes straight to it, so the transition spec
 * (spec) is not run.
 */
public final class ResultCache {
    public Object targetState;
    private CachedValue current;

    public CachedValue getOrCompute(Function1 spec, Function1 valueByState) {
        // Until targetState is set, valueByState is called with null.
        Object value = valueByState.invoke(targetState);
        if (current == null) {
            current = new CachedValue(value);
        } else {
            current.value = value;
        }
        return current;
    }
}
