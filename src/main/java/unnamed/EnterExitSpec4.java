package unnamed;

/**
 * Scale of enter/exit content in each phase: 1 while visible; before entering the enter scale and
 * after exiting the exit scale, or 1 without scaling (see EnterExitSpec2).
 */
public final class EnterExitSpec4 extends EnterExitSpec2 {
    public EnterExitSpec4(ExitEnterScope enter, SizeState exit) {
        super(enter, exit, true);
    }
}
