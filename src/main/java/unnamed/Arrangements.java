/*
 * Holds one shared arrangement that is built once, when the class loads, and reused by every
 * caller.
 */
package unnamed;

/** The default vertical arrangement of a column: children packed at the top (Arrangement#Top). */
public final class Arrangements {
    private Arrangements() {
    }

    public static final HorizontalArrangement defaultArrangement = new HorizontalArrangement((byte) 2);
}
