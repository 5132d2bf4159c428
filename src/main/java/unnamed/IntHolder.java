/*
 * Mutable, serializable box for one int, whose string form is just the decimal value.
 */
package unnamed;

import java.io.Serializable;

public final class IntHolder implements Serializable {
  public int element;

  public IntHolder() {
  }

  public IntHolder(int element) {
    this.element = element;
  }

  @Override
  public String toString() {
    return String.valueOf(this.element);
  }
}
