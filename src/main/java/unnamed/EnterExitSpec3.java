package unnamed;

/** Transition spec of an enter/exit scale; the same default spring as EnterExitSpec. */
public class EnterExitSpec3 extends EnterExitSpec {
    public EnterExitSpec3(ExitEnterScope enter, SizeState exit) {
        super(enter, exit);
    }
}
