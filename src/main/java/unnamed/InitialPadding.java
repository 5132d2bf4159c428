/*
 * Immutable padding for four sides, fixed at construction.
 */
package unnamed;

/**
 * A view's own padding before insets are added: a start, b end, c bottom, d top.
 */
public class InitialPadding {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    /**
     * Argument order differs from field order: (1, 2, 3, 4) gives a=1, b=3, c=4, d=2.
     */
    public InitialPadding(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = end;
        this.c = bottom;
        this.d = top;
    }
}
