/*
 * Immutable record of one queued capture event, stamped with the round time taken from sourceId.
 */
package unnamed;

import android.view.ViewStructure;

/** A virtual view that appeared (with its structure) or disappeared, waiting to be sent. */
public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final ContentCaptureEventType type;
    /**
     * Null when no session existed at queue time; sending then skips this appear event.
     */
    public final ViewStructure structure;

    public ContentCaptureEvent(int id, long timestamp, ContentCaptureEventType type, ViewStructure structure) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structure = structure;
    }
}
