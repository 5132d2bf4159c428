package unnamed;

/**
 * Handler called when a cancellable continuation is cancelled.
 */
public interface CancelHandler {
}
