/*
 * Immutable value holding a required pending intent and a no-op flag, with equality based on those
 * two values.
 */
package unnamed;

import android.app.PendingIntent;

/**
 * An immutable {@link ReviewInfo} holding a pending intent and a no-op flag.
 */
public final class ReviewInfoImpl extends ReviewInfo {
  private final PendingIntent pendingIntent;
  private final boolean noOp;

  public ReviewInfoImpl(PendingIntent pendingIntent, boolean noOp) {
    if (pendingIntent == null) {
      ExceptionThrowers.checkNotNull("Null pendingIntent");
      // throw null raises a NullPointerException if the check call returns, so a null intent is
      // never stored.
      throw null;
    }
    this.pendingIntent = pendingIntent;
    this.noOp = noOp;
  }

  @Override
  public PendingIntent getPendingIntent() {
    return pendingIntent;
  }

  @Override
  public boolean isNoOp() {
    return noOp;
  }

  @Override
  public String toString() {
    return "ReviewInfo{"
        + "pendingIntent=" + pendingIntent.toString() + ", "
        + "isNoOp=" + noOp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ReviewInfo and compares through its getters, so an equal instance of another
    // subclass also matches.
    if (o instanceof ReviewInfo) {
      ReviewInfo that = (ReviewInfo) o;
      return (this.pendingIntent.equals(that.getPendingIntent()))
          && (this.noOp == that.isNoOp());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing, with overflow wrapping. The
    // flag adds 1231 for true or 1237 for false, matching Boolean.hashCode.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= pendingIntent.hashCode();
    h$ *= 1000003;
    h$ ^= noOp ? 1231 : 1237;
    return h$;
  }
}
