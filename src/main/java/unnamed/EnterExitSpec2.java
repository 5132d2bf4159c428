package unnamed;

/**
 * Alpha of enter/exit content in each phase: 1 while visible; before entering the enter fade's
 * alpha and after exiting the exit fade's, or 1 without a fade.
 */
public final class EnterExitSpec2 implements Function1 {
    public final ExitEnterScope enter;
    public final SizeState exit;

    public EnterExitSpec2(ExitEnterScope enter, SizeState exit) {
        this.enter = enter;
        this.exit = exit;
    }

    @Override
    public Object invoke(Object state) {
        Float alpha = null;
        if (state == TransitionPhase.PreEnter) {
            alpha = ((SizeScopeImpl) enter).transitions.alpha;
        } else if (state == TransitionPhase.PostExit) {
            alpha = ((SizeStateImpl) exit).transitions.alpha;
        }
        return alpha != null ? alpha : 1f;
    }
}
