/*
 * A no-op handle; the private constructor leaves EMPTY as the only instance, and cancel has no
 * effect.
 */
package unnamed;

/**
 * Handle of work that had nothing left to run; EMPTY is the shared one and cancelling it does
 * nothing.
 */
public final class Done implements CancellableWork {
    public static final Done EMPTY = new Done();

    private Done() {
    }

    @Override
    public void cancel() {
    }
}
