/*
 * Two constants, Vertical with ordinal 0 and Horizontal with ordinal 1.
 */
package unnamed;

/** Orientation under its short name; the constants are in the same order. */
public enum LayoutOrientation {
    Vertical,
    Horizontal
}
