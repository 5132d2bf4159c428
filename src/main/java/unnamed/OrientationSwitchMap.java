package unnamed;

/**
 * Maps orientation ordinals to the case numbers used by switches over the orientation.
 */
public abstract class OrientationSwitchMap {

    public static final int[] SWITCH_MAP;

    static {
        // One slot per LayoutOrientation constant. A constant missing at run time leaves its slot at 0.
        int[] map = new int[LayoutOrientation.values().length];
        try {
            map[LayoutOrientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayoutOrientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = map;
    }
}
