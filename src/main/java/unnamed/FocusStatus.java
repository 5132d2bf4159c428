/*
 * The same four constants, in the same order, as FocusStateImpl.
 */
package unnamed;

/** Focus state of a focus target, as switched over by the focus code (see FocusStateImpl). */
public enum FocusStatus {
    Active,
    ActiveParent,
    Captured,
    Inactive
}
