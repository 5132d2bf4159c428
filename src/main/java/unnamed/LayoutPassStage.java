/*
 * Five stages in a fixed order, Measuring with ordinal 0 and Idle with ordinal 4.
 */
package unnamed;

/** LayoutStage under its short name; the constants are in the same order. */
public enum LayoutPassStage {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
