/*
 * Job contract: isActive reports whether the job still runs, cancel stops it with a cause, and
 * completion handlers learn how it ended.
 */
package unnamed;

/**
 * A job: runs until it completes or is cancelled, and calls its completion handlers then.
 */
public interface SecondaryConfig extends CoroutineElement {
    /**
     * handler is called with the cancellation cause (null on normal completion); at once if the
     * job has already finished. The returned handle removes it.
     */
    Awaitable addCompletionHandler(Function1 handler);

    boolean isActive();

    void cancel(Throwable cause);
}
