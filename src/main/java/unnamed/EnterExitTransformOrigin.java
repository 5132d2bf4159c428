/*
 * Chooses the transform origin for each transition phase, preferring the scale of the side being
 * animated and falling back to the other side.
 */
package unnamed;

/**
 * Transform origin of enter/exit content in each phase: visible uses the origin chosen when the
 * transition started (visibleOrigin); before entering the enter scale's origin, else the exit's;
 * after exiting the other way round; the centre when neither scales.
 */
public final class EnterExitTransformOrigin implements Function1 {
    public final TransformOrigin visibleOrigin;
    public final ExitEnterScope enter;
    public final SizeState exit;

    public EnterExitTransformOrigin(TransformOrigin visibleOrigin, ExitEnterScope enter, SizeState exit) {
        this.visibleOrigin = visibleOrigin;
        this.enter = enter;
        this.exit = exit;
    }

    @Override
    public Object invoke(Object state) {
        // Both scales are read on every call, even for Visible, and the casts require
        // SizeScopeImpl and SizeStateImpl.
        IntSizeValue enterScale = ((SizeScopeImpl) enter).transitions.sizeChange;
        IntSizeValue exitScale = ((SizeStateImpl) exit).transitions.sizeChange;
        TransformOrigin origin;
        if (state == TransitionPhase.Visible) {
            origin = visibleOrigin;
        } else if (state == TransitionPhase.PreEnter) {
            origin = enterScale != null ? new TransformOrigin(enterScale.size) : exitScale != null ? new TransformOrigin(exitScale.size) : null;
        } else {
            // PostExit, and any phase that is neither Visible nor PreEnter, takes this branch.
            // Example: PostExit with no exit scale but an enter scale uses the enter scale's size.
            origin = exitScale != null ? new TransformOrigin(exitScale.size) : enterScale != null ? new TransformOrigin(enterScale.size) : null;
        }
        // When neither side scales, the centre origin is used.
        return origin != null ? origin : new TransformOrigin(TransformOrigin.CENTER);
    }
}
