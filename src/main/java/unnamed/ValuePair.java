/*
 * Immutable key and value pair; component1 and component2 return first and second.
 */
package unnamed;

/**
 * A key and its value.
 */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object component1() {
        return first;
    }

    public Object component2() {
        return second;
    }

    @Override
    public String toString() {
        // Null fields print as null, e.g. a pair of k and null prints (k, null).
        return "(" + first + ", " + second + ")";
    }
}
