/*
 * Marks a cancellation without the cost of recording a stack trace. The mask constructor lets
 * callers leave out the message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class NoStackCancellationException extends CancellationException {
    public static final int $stable = 8;

    public NoStackCancellationException(String message, int mask, DefaultMarker marker) {
        // Bit 1 of the mask drops the message, so the no-argument constructor, which passes mask
        // 1, gives a null message. The marker is ignored.
        this((mask & 1) != 0 ? null : message);
    }

    @Override
    public Throwable fillInStackTrace() {
        this.setStackTrace(ValueUtils.emptyStackTrace);
        return this;
    }

    public NoStackCancellationException(String message) {
        super(message);
    }

    public NoStackCancellationException() {
        this(null, 1, null);
    }
}
