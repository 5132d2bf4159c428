/*
 * run only calls onTypefaceRequestFailed with the stored reason; the thread is whichever one the
 * caller runs this Runnable on.
 */
package unnamed;

/**
 * Delivers a failed font request to its callback (kind 0), on the thread the callback asked for.
 */
public final class CallbackTask implements Runnable {
    public final TypefaceCallback callback;
    public final int reason;
    public final byte kind;

    public CallbackTask(TypefaceCallback callback, int reason, byte kind) {
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
