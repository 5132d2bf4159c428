/*
 * Reuses EnterExitAlpha's phase logic with the scale flag set, so it reads sizeChange.scale
 * instead of alpha.
 */
package unnamed;

/**
 * Scale of enter/exit content in each phase: 1 while visible; before entering the enter scale and
 * after exiting the exit scale, or 1 without scaling (see EnterExitAlpha).
 */
public final class EnterExitScale extends EnterExitAlpha {
    public EnterExitScale(ExitEnterScope enter, SizeState exit) {
        super(enter, exit, true);
    }
}
