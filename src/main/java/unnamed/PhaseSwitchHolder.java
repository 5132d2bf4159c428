/*
 * Fills a table indexed by TransitionPhase ordinal: Visible gets 1, PreEnter 2, PostExit 3, and
 * any other phase keeps 0. Each store catches NoSuchFieldError, so a missing constant only leaves
 * its slot at 0 and class initialisation goes on.
 */
package unnamed;

// Maps TransitionPhase ordinals to switch case numbers.
public abstract class PhaseSwitchHolder {
    public static final int[] $SwitchMap$unnamed$TransitionPhase;

    static {
        int[] cases = new int[TransitionPhase.values().length];
        try {
            cases[TransitionPhase.Visible.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[TransitionPhase.PreEnter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[TransitionPhase.PostExit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$TransitionPhase = cases;
    }
}
