/*
 * Lists the solver variable kinds; declaration order fixes each ordinal.
 */
package unnamed;

/** Kind of a solver variable. */
public enum ConstraintMode {
    UNRESTRICTED, CONSTANT, SLACK, ERROR, UNKNOWN
}
