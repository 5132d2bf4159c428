package unnamed;

/** Solver widget of a barrier. */
public class cm extends HelperWidget {
    /** The side the barrier sits on (0 left, 1 right, 2 top, 3 bottom). */
    public int r0;
    /** Whether gone widgets still count for the barrier's position. */
    public boolean s0 = true;
    /** The margin added to the barrier's position. */
    public int t0;
}
