/*
 * Supplies a new input connection, built on the holder's view, each time it is invoked.
 */
package unnamed;

import android.view.inputmethod.BaseInputConnection;

public final class InputConnectionFactory extends LambdaBase implements Function0 {
   final ConnectionHolder holder;

   public InputConnectionFactory(ConnectionHolder holder) {
      // Passes 0 to the base class to match invoke taking no arguments.
      super(0);
      this.holder = holder;
   }

   @Override
   public final BaseInputConnection invoke() {
      // The false argument makes a connection that is not a full editor, and each call builds a
      // fresh one.
      return new BaseInputConnection(this.holder.view, false);
   }
}
