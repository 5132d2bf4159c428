/*
 * Same four values as DimensionBehaviour, for layout parameters per axis.
 */
package unnamed;

/** Size mode of a layout parameter along one axis. */
public enum DimensionMode {
    FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
}
