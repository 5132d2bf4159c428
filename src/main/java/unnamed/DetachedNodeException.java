package unnamed;

/**
 * Signals that a Modifier.Node was detached.
 */
public final class DetachedNodeException extends NoStackCancellationException {
    /**
     * Uses a fixed message, so every detach cancellation reports the same text.
     */
    public DetachedNodeException() {
        super("The Modifier.Node was detached");
    }
}
