/*
 * Value wrapper for a focus-move code; equality and hashCode use only value, so any two instances
 * holding 3 are equal and print "FocusDirection(3)".
 */
package unnamed;

/**
 * Direction of a focus move: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down, 7 enter, 8 exit.
 * Two directions are equal when their values are.
 */
public class FocusDirection {
    public final int value;
    /** The same value under its short name. */
    public final int a;

    public FocusDirection(int value) {
        this.value = value;
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FocusDirection && ((FocusDirection) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "FocusDirection(" + value + ")";
    }
}
