/*
 * Maps each RedirectStatus ordinal to a fixed case number for switch statements to index:
 * Redirected 1, Cancelled 2, RedirectCancelled 3, None 4. Each entry is set inside a try that
 * ignores NoSuchFieldError, so a constant missing at run time leaves its slot at 0.
 */
package unnamed;

public abstract class RedirectStatusSwitchMap {
    public static final int[] $SwitchMap$unnamed$RedirectStatus;

    static {
        int[] ordinals = new int[RedirectStatus.values().length];
        try {
            ordinals[RedirectStatus.Redirected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RedirectStatus.Cancelled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RedirectStatus.RedirectCancelled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[RedirectStatus.None.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$RedirectStatus = ordinals;
    }
}
