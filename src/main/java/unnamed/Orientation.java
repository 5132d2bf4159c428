/*
 * There are only two axes: Vertical has ordinal 0 and Horizontal has ordinal 1.
 */
package unnamed;

/** Axis along which a list or row lays out its items. */
public enum Orientation {
    Vertical,
    Horizontal
}
