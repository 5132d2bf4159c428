/*
 * A snapshot record that carries one long value.
 */
package unnamed;

public final class TimedValue extends SnapshotRecord {

    public long value;

    public TimedValue(final long lastFrameTimeNanos, final long value) {
        super(lastFrameTimeNanos);
        this.value = value;
    }

    @Override
    public final void assignFrom(final SnapshotRecord other) {
        // Copies only value. other must be a TimedValue, or the cast throws ClassCastException.
        this.value = ((TimedValue) other).value;
    }

    @Override
    public final SnapshotRecord withTime(final long lastFrameTimeNanos) {
        // Returns a new record with the same value, stamped with the new time.
        return new TimedValue(lastFrameTimeNanos, this.value);
    }
}
