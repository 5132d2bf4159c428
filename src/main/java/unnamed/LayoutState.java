/*
 * An enum-like type built by hand: five static instances carry fixed ordinals and names. Ordinary
 * instances made with the public constructor act as chain nodes that hold flags, an owning
 * coordinator and list state.
 */
package unnamed;

/**
 * The inner end of a layout node's modifier chain: it belongs to the inner coordinator (owner),
 * flags holds its state bits. The class also names the layout phases (Measuring ... Idle, with
 * values() and ordinal() as an enum has them) and, for list semantics, carries the list state
 * (state) whose scroll position and last layout child gives; that child field is not the chain
 * link, which is reached through ModifierNodeBase.
 */
public class LayoutState extends ModifierNodeBase {
    /**
     * These ordinals differ from LayoutStage: here LookaheadMeasuring is 0 and Measuring is 1, so
     * ordinals must not be mixed between the two types.
     */
    public static final LayoutState LookaheadMeasuring = new LayoutState(0, "LookaheadMeasuring");
    public static final LayoutState Measuring = new LayoutState(1, "Measuring");
    public static final LayoutState LookaheadLayingOut = new LayoutState(2, "LookaheadLayingOut");
    public static final LayoutState LayingOut = new LayoutState(3, "LayingOut");
    public static final LayoutState Idle = new LayoutState(4, "Idle");
    private static final LayoutState[] VALUES = {LookaheadMeasuring, Measuring, LookaheadLayingOut, LayingOut, Idle};

    private final int ordinal;
    private final String name;
    public int flags;
    public ModifierWrapper owner;
    public LayoutState state;
    public ChildLayout child;

    /**
     * Every instance made this way has ordinal -1 and prints as "Tail", so its ordinal matches
     * none of the phase constants.
     */
    public LayoutState() {
        this(-1, "Tail");
    }

    private LayoutState(int ordinal, String name) {
        this.ordinal = ordinal;
        this.name = name;
    }

    public static LayoutState[] values() {
        // Returns a copy, so callers that change the array cannot disturb the shared one.
        return VALUES.clone();
    }

    public final int ordinal() {
        return ordinal;
    }

    @Override
    public String toString() {
        return name;
    }
}
