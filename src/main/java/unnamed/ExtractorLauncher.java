/*
 * Wraps an ExtractorLooper and keeps a direct reference to that looper's session store.
 */
package unnamed;

/**
 * Owner of the asset-pack extractor: BackgroundTask4 flag 0 (this, a service bundle) runs the
 * bundle check on stateStore and, when it reports news, drives the extractor loop. stateStore is
 * the store the extractor takes its steps from.
 */
public final class ExtractorLauncher {
    public final ExtractorLooper extractor;
    public final SessionStore stateStore;

    public ExtractorLauncher(ExtractorLooper extractor) {
        this.extractor = extractor;
        // stateStore is the same SessionStore object as extractor.taskQueue, so both names see the
        // same sessions and steps.
        this.stateStore = extractor.taskQueue;
    }
}
