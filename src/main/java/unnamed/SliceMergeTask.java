/*
 * Extraction step type that only forwards sessionId and packName to ExtractionTask's constructor.
 */
package unnamed;

/** Extraction step: merges the unpacked slices into the pack's folder. */
public final class SliceMergeTask extends ExtractionTask {
    public SliceMergeTask(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
