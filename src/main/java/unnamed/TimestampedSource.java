/*
 * Wraps a BodyBuffer with a fixed long value: b() returns timeMillis and e() returns the wrapped
 * source.
 */
package unnamed;

public final class TimestampedSource extends SizedResponseBody {
  public final BodyBuffer source;
  public final long timeMillis;

  public TimestampedSource(BodyBuffer source, long timeMillis) {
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
