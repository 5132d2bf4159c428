/*
 * One value is chosen per axis, from a fixed size to matching the parent.
 */
package unnamed;

/** How a widget's size along one axis is decided. */
public enum DimensionBehaviour {
    FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
}
