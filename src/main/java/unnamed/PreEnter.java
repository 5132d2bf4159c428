/*
 * Constant aliases only: each field is the very same TransitionPhase instance, so == comparisons
 * with TransitionPhase values match.
 */
package unnamed;

/** The enter/exit phases under the name size animations use; they are the TransitionPhase values. */
public final class PreEnter {
    public static final TransitionPhase PreEnter = TransitionPhase.PreEnter;
    public static final TransitionPhase Visible = TransitionPhase.Visible;
    public static final TransitionPhase PostExit = TransitionPhase.PostExit;

    private PreEnter() {
    }
}
