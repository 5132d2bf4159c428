/*
 * Extraction task that passes only the session id and the pack name to its superclass.
 */
package unnamed;

/** Extraction step: moves the finished pack version into place. */
public final class PackMoveTask extends ExtractionTask {
    public PackMoveTask(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
