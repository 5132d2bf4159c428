package unnamed;

/** Focus state of a focus target, as switched over by the focus code (see FocusState2). */
public enum FocusStatus {
    Active,
    ActiveParent,
    Captured,
    Inactive
}
