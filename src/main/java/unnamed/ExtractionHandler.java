/*
 * Single operation that carries out one step on the given task and leaves any failure to the
 * caller.
 */
package unnamed;

/** Carries out one kind of extraction step for the extractor loop. */
public interface ExtractionHandler {
    /**
     * Declared to throw Exception, so callers must deal with checked and unchecked failures alike.
     */
    void handle(ExtractionTask task) throws Exception;
}
