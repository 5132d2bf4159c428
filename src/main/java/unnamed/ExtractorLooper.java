/*
 * Holds the parts the extractor loop needs: a session store, a raw Provider, a looping flag and
 * six step handlers. All of them are fixed in the constructor except the flag, which changes at
 * run time. markFailed is the only behavior here. It logs through the static logger on
 * DatabaseSettingsCreator and then fails the session in the same taskQueue, so failures are
 * recorded in the store the steps come from.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

/**
 * The extractor loop's parts (the loop itself is BackgroundTask4 flag 0): the store it takes steps
 * from, one handler per kind of step, the provider of the listener told about failed sessions, and
 * looping, which is true while a caller drives the loop.
 */
public final class ExtractorLooper {
    /**
     * This object is also ExtractorLauncher's stateStore, so both see the same sessions.
     */
    public final SessionStore taskQueue;
    /**
     * A raw javax.inject Provider, so whatever its get returns has to be cast by the code that
     * uses it.
     */
    public final Provider serviceProvider;
    /**
     * Starts false; as an AtomicBoolean it can be tested and set in one step by several threads,
     * for example compareAndSet(false, true) to claim the loop.
     */
    public final AtomicBoolean looping = new AtomicBoolean();
    /**
     * Each handler is set once here and used for one kind of step only.
     */
    public final ExtractionHandler fileDescriptorHandler;
    public final ExtractionHandler sliceExtractHandler;
    public final ExtractionHandler slicePatchHandler;
    public final ExtractionHandler sliceVerifyHandler;
    public final ExtractionHandler sliceMergeHandler;
    public final ExtractionHandler packMoveHandler;

    public ExtractorLooper(SessionStore taskQueue, Provider serviceProvider, ExtractionHandler fileDescriptorHandler,
                           ExtractionHandler sliceExtractHandler, ExtractionHandler slicePatchHandler,
                           ExtractionHandler sliceVerifyHandler, ExtractionHandler sliceMergeHandler,
                           ExtractionHandler packMoveHandler) {
        this.taskQueue = taskQueue;
        this.serviceProvider = serviceProvider;
        this.fileDescriptorHandler = fileDescriptorHandler;
        this.sliceExtractHandler = sliceExtractHandler;
        this.slicePatchHandler = slicePatchHandler;
        this.sliceVerifyHandler = sliceVerifyHandler;
        this.sliceMergeHandler = sliceMergeHandler;
        this.packMoveHandler = packMoveHandler;
    }

    /** Logs the failure and marks the session failed, which drops its waiting steps. */
    public void markFailed(int sessionId, Exception e) {
        // Logging comes before the store update, so the failure is recorded even if fail throws;
        // for session 7 the message reads "Extraction failed for session 7".
        DatabaseSettingsCreator.logger.errorWithCause(e, "Extraction failed for session %d", sessionId);
        // Per the store, failing the session is the step that drops the session's waiting steps.
        taskQueue.fail(sessionId);
    }
}
