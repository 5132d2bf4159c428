/*
 * Runnable that hands off to a new UiResetRunnable on each run, built from the same owner and
 * code.
 */
package unnamed;

/**
 * A UI-thread step posted by a background task. Each code runs the body that
 * {@link UiResetRunnable} holds for the same code, with the owner as its payload.
 */
public final class BackgroundTask5 implements Runnable {
    public final Object owner;
    public final byte code;

    public BackgroundTask5(Object owner, byte code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        // A new delegate is made per run, so no delegate state carries over between runs.
        new UiResetRunnable(owner, code).run();
    }
}
