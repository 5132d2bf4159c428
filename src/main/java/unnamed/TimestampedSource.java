package unnamed;

/**
 * Pairs a source with a fixed time; both are returned unchanged.
 */
public final class TimestampedSource extends vp2 {
  public final hp source;
  public final long timeMillis;

  public TimestampedSource(hp source, long timeMillis) {
    this.source = source;
    this.timeMillis = timeMillis;
  }

  @Override public final long b() {
    return timeMillis;
  }

  @Override public final sp e() {
    return source;
  }
}
