/*
 * Base for extraction steps: it fixes a session id and a pack name at construction, and subclasses
 * add what their kind of step needs.
 */
package unnamed;

/**
 * One step of extracting a downloaded asset pack, taken from the session store by the extractor
 * loop: it names the session (download) and the pack it belongs to.
 */
public abstract class ExtractionTask {
    /**
     * Final, so a task stays tied to the same session for its whole life.
     */
    public final int sessionId;
    public final String packName;

    public ExtractionTask(int sessionId, String packName) {
        this.sessionId = sessionId;
        this.packName = packName;
    }
}
