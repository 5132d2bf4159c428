/*
 * Bridges FontCallback results to an AbstractCallback: onLoaded goes to onSuccess and onFailed
 * goes to onError.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards the outcome of a metadata load to an {@link AbstractCallback}, then shuts down the
 * executor the load ran on (when there is one), as it has no more work.
 */
public final class MetadataLoadForwarder extends FontCallback {
    public final AbstractCallback callback;
    public final ThreadPoolExecutor executor;

    public MetadataLoadForwarder(AbstractCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        // The finally block shuts the executor down even when the callback throws, and that
        // exception still propagates to the caller.
        try {
            callback.onSuccess(metadataRepo);
        } finally {
            shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onError(throwable);
        } finally {
            shutdown();
        }
    }

    /**
     * ThreadPoolExecutor.shutdown lets tasks already queued finish but accepts no new ones; a null
     * executor leaves nothing to stop.
     */
    private void shutdown() {
        if (executor != null) {
            executor.shutdown();
        }
    }
}
