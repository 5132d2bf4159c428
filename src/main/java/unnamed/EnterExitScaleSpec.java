/*
 * Adds nothing to EnterExitSpec; every segment gets the same spring.
 */
package unnamed;

/** Transition spec of an enter/exit scale; the same default spring as EnterExitSpec. */
public class EnterExitScaleSpec extends EnterExitSpec {
    public EnterExitScaleSpec(ExitEnterScope enter, SizeState exit) {
        super(enter, exit);
    }
}
