/*
 * Maps a transition phase to a target alpha, or to a target scale when built as EnterExitScale, by
 * reading the configured enter and exit parts.
 */
package unnamed;

/**
 * Alpha of enter/exit content in each phase: 1 while visible; before entering the enter fade's
 * alpha and after exiting the exit fade's, or 1 without a fade. EnterExitScale is the same for
 * the scale.
 */
public class EnterExitAlpha implements Function1 {
    public final ExitEnterScope enter;
    public final SizeState exit;
    /** True for the scale of the transitions, false for their alpha. */
    private final boolean scale;

    public EnterExitAlpha(ExitEnterScope enter, SizeState exit) {
        this(enter, exit, false);
    }

    EnterExitAlpha(ExitEnterScope enter, SizeState exit, boolean scale) {
        this.enter = enter;
        this.exit = exit;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object state) {
        TransitionParts parts;
        if (state == TransitionPhase.PreEnter) {
            // enter must be a SizeScopeImpl and exit a SizeStateImpl; otherwise the casts throw.
            parts = ((SizeScopeImpl) enter).transitions;
        } else if (state == TransitionPhase.PostExit) {
            parts = ((SizeStateImpl) exit).transitions;
        } else {
            // Visible and any other phase give the full value.
            return 1f;
        }
        if (scale) {
            return parts.sizeChange != null ? parts.sizeChange.scale : 1f;
        }
        // Example: PreEnter with an enter fade of alpha 0.3 returns 0.3; PostExit with no exit
        // fade returns 1.
        return parts.alpha != null ? parts.alpha : 1f;
    }
}
