/*
 * Builds a lookup from LayoutState ordinals to case numbers 1 to 5 for switches over LayoutState,
 * in the order LookaheadMeasuring, Measuring, LookaheadLayingOut, LayingOut, Idle.
 */
package unnamed;

public abstract class MeasureStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$LayoutState;

    static {
        // Sized by values() so every ordinal has a slot; unassigned slots stay 0, while Measuring,
        // for example, maps to 2.
        int[] map = new int[LayoutState.values().length];
        // Constants missing at runtime are skipped
        try {
            map[LayoutState.LookaheadMeasuring.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayoutState.Measuring.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayoutState.LookaheadLayingOut.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayoutState.LayingOut.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayoutState.Idle.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LayoutState = map;
    }
}
