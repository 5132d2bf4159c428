/*
 * Abstract; subclasses pass only a message, which goes unchanged to NoStackCancellationException.
 */
package unnamed;

/**
 * Cancellation exception without a stack trace, which would only show where cancelling started.
 */
public abstract class CancellationBase extends NoStackCancellationException {
    public CancellationBase(String message) {
        super(message);
    }
}
