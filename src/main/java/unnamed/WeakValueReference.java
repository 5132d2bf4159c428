/*
 * A WeakReference subclass that only passes its referent to the superclass.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValueReference extends WeakReference {
   public WeakValueReference(Object referent) {
      super(referent);
   }
}
