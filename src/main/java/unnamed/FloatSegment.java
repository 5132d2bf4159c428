/*
 * Versioned record holding one float. assignFrom copies the float from another FloatSegment, and
 * copyAt makes a new record with the same float and the given timestamp.
 */
package unnamed;

public final class FloatSegment extends SnapshotRecord {

    public float value;

    public FloatSegment(float value, long timeStamp) {
        super(timeStamp);
        this.value = value;
    }

    @Override
    public final void assignFrom(SnapshotRecord other) {
        FloatSegment segment = (FloatSegment) other;
        this.value = segment.value;
    }

    @Override
    public final SnapshotRecord copyAt(long timeStamp) {
        return new FloatSegment(value, timeStamp);
    }
}
