/*
 * The same four constants, in the same order, as FocusStateImpl.
 */
package unnamed;

/** Focus state of a focus target, as switched over by ActiveStateMapping (see FocusStateImpl). */
public enum FocusStateKind {
    Active,
    ActiveParent,
    Captured,
    Inactive
}
