/*
 * Extraction step type that passes sessionId and packName to ExtractionTask and adds nothing else.
 */
package unnamed;

/** Extraction step: unpacks one slice of the pack's download. */
public final class SliceExtractTask extends ExtractionTask {
    public SliceExtractTask(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
