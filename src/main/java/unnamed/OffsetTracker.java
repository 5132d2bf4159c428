/*
 * Holds a mutable int offset that callers read and replace either through the getter and setter or
 * through the public field.
 */
package unnamed;

/** An offset that a fling updates, starting at the given value. */
public final class OffsetTracker {
    public int value;

    public OffsetTracker(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return value;
    }

    public void setIntValue(int value) {
        this.value = value;
    }
}
