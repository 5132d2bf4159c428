/*
 * Keeps the TimerUiRunnable behaviour under this name, passing owner and code unchanged.
 */
package unnamed;

/** A UI-thread step of the purchase code (code 4: the try-again notice); see {@link TimerUiRunnable}. */
public class MainThreadTask extends TimerUiRunnable {
    public MainThreadTask(Object owner, byte code) {
        super(owner, code);
    }
}
