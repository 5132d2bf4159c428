/*
 * Extraction step type that passes sessionId and packName to ExtractionTask and adds nothing else.
 */
package unnamed;

/** Extraction step: applies a patch slice to the installed pack. */
public final class SlicePatchTask extends ExtractionTask {
    public SlicePatchTask(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
