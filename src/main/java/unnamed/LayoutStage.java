/*
 * Five phases, Measuring first with ordinal 0 and Idle last with ordinal 4.
 */
package unnamed;

/** The phase a layout node is in. */
public enum LayoutStage {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
