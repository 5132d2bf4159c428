/*
 * Lists the sides and centers a view can anchor to, plus NONE.
 */
package unnamed;

public enum AnchorSide {
    NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y;
}
