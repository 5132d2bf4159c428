/*
 * Holds a backend name, an extras byte array and a priority as final fields, with equality and
 * hashing over all three, the array by content.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext implements bl {
  public final String backendName;

  public final byte[] extras;

  public final Priority priority;

  public TransportContext(String backendName, byte[] extras, Priority priority) {
    this.backendName = backendName;
    this.extras = extras;
    this.priority = priority;
  }

  public static MailEventNode newDefaultBuilder() {
    // The builder comes back with its priority preset to Priority.DEFAULT.
    MailEventNode builder = new MailEventNode((byte) 9, false);
    Priority defaultPriority = Priority.DEFAULT;
    if (defaultPriority != null) {
      builder.d = defaultPriority;
      return builder;
    }
    // Reached only when Priority.DEFAULT is null; the failure helper gets the message, and null is
    // returned if it does not throw.
    BuiltValueFailures.x("Null priority");
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportContext) {
      // extras is compared with Arrays.equals, so two null arrays match; a null backendName or
      // priority throws NullPointerException here.
      TransportContext that = (TransportContext) o;
      return this.backendName.equals(that.backendName)
          && Arrays.equals(this.extras, that.extras)
          && this.priority.equals(that.priority);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, each mixed in after a multiply by 1000003; a null
    // extras adds Arrays.hashCode's 0.
    int h = 1;
    h *= 1000003;
    h ^= this.backendName.hashCode();
    h *= 1000003;
    h ^= Arrays.hashCode(this.extras);
    h *= 1000003;
    h ^= this.priority.hashCode();
    return h;
  }

  @Override
  public String toString() {
    byte[] extras = this.extras;
    // Base64 flag 2 is NO_WRAP, keeping the output on one line; null extras leave the last field
    // empty.
    return "TransportContext("
        + this.backendName
        + ", "
        + this.priority
        + ", "
        + (extras == null ? "" : Base64.encodeToString(extras, 2))
        + ")";
  }
}
