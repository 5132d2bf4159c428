/*
 * Callers set the five public fields and then call a(). A pair whose three flag bits are all 0
 * wants no relation, so that pair always passes.
 */
package unnamed;

/**
 * A check of a child's bounds against its parent's: b and c are the parent's start and end, d and
 * e the child's. Flags a say which relations are wanted, 4 bits for each pair (child start vs
 * parent start, vs parent end; child end vs parent start, vs parent end): 1 greater, 2 equal, 4 less.
 */
public class ChildBoundsCheck {
    public int a, b, c, d, e;

    private static int compare(int x, int y) {
        return x > y ? 1 : x == y ? 2 : 4;
    }

    /** Whether every wanted relation holds. */
    public boolean a() {
        return matches(0, compare(d, b)) && matches(4, compare(d, c)) && matches(8, compare(e, b)) && matches(12, compare(e, c));
    }

    private boolean matches(int shift, int relation) {
        // Only the low three bits of each 4-bit group are tested. Example: a = 0x2002 passes when
        // d == b and e == c, but fails if e < c.
        return (a & (7 << shift)) == 0 || (a & (relation << shift)) != 0;
    }
}
