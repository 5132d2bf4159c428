/*
 * Pairs a cancellation handle with a kind byte so that one class can stand for three kinds of
 * handler. Only toString() reads the pair, and it casts handle according to kind.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerHolder implements CancelHandler {
    // 0: scheduled future, 1: user-supplied handler, otherwise a disposable handle
    public final byte kind;
    public final Object handle;

    public CancelHandlerHolder(Object obj, byte b) {
        this.kind = b;
        this.handle = obj;
    }

    @Override
    public final String toString() {
        byte b = this.kind;
        Object obj = this.handle;
        // The cast must match the kind given to the constructor, or toString() throws
        // ClassCastException. Kind 1 prints the handler's class name and this holder's identity
        // hex, not the handler itself.
        switch (b) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) obj) + ']';
            case 1:
                return "CancelHandler.UserSupplied[" + ((Function1) obj).getClass().getSimpleName() + '@' + BaseFeature.identityHex(this) + ']';
            default:
                return "DisposeOnCancel[" + ((Awaitable) obj) + ']';
        }
    }
}
