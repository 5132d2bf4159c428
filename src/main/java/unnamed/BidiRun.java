/*
 * Immutable value for one run; for example, offsets 3 to 7 cover four positions.
 */
package unnamed;

/** A bidi run of a line: its text offsets (start inclusive, end exclusive) and whether it runs right to left. */
public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean rtl;

    public BidiRun(int start, int end, boolean rtl) {
        this.start = start;
        this.end = end;
        this.rtl = rtl;
    }
}
