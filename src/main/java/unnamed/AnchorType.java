/*
 * Nine constants with NONE first, so ordinal 0 means no anchor.
 */
package unnamed;

/** The side of a widget that a constraint attaches to (same order as AnchorSide). */
public enum AnchorType {
    NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
}
