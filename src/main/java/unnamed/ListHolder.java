/*
 * Pairs an AuthenticatorRef with a raw-typed ArrayList that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder {
   public final AuthenticatorRef authenticatorRef;
   public final ArrayList items;

   public ListHolder(AuthenticatorRef authenticatorRef) {
      this.authenticatorRef = authenticatorRef;
      this.items = new ArrayList();
   }
}
