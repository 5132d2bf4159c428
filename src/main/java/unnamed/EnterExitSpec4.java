package unnamed;

/**
 * Scale of enter/exit content in each phase: 1 while visible; before entering the enter scale and
 * after exiting the exit scale, or 1 without scaling.
 */
public final class EnterExitSpec4 implements Function1 {
    public final ExitEnterScope enter;
    public final SizeState exit;

    public EnterExitSpec4(ExitEnterScope enter, SizeState exit) {
        this.enter = enter;
        this.exit = exit;
    }

    @Override
    public Object invoke(Object state) {
        IntSizeValue scale = null;
        if (state == TransitionPhase.PreEnter) {
            scale = ((SizeScopeImpl) enter).transitions.sizeChange;
        } else if (state == TransitionPhase.PostExit) {
            scale = ((SizeStateImpl) exit).transitions.sizeChange;
        }
        return scale != null ? scale.scale : 1f;
    }
}
