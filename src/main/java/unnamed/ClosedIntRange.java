/*
 * EMPTY runs from 1 to 0 with step 1, so it ends before it starts.
 */
package unnamed;

/**
 * IntRange with an inclusive end; EMPTY holds nothing.
 */
public final class ClosedIntRange extends IntRange {
    public static final ClosedIntRange EMPTY = new ClosedIntRange(1, 0, 1);

    public ClosedIntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
