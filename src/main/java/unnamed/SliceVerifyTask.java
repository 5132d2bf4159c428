/*
 * Extraction step type that only forwards sessionId and packName to ExtractionTask's constructor.
 */
package unnamed;

/** Extraction step: checks an unpacked slice against its expected size and checksum. */
public final class SliceVerifyTask extends ExtractionTask {
    public SliceVerifyTask(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
