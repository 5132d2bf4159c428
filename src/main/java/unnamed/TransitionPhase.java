/*
 * The three states an enter/exit transition moves through, declared in that order.
 */
package unnamed;

/** The phases of an enter/exit transition: before entering, visible, after exiting. */
public enum TransitionPhase {
    PreEnter,
    Visible,
    PostExit
}
