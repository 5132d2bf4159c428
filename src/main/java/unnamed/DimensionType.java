/*
 * Tells whether a dimension node is the width or the height.
 */
package unnamed;

/** The axis of a dimension node. */
public enum DimensionType {
    HORIZONTAL_DIMENSION, VERTICAL_DIMENSION
}
