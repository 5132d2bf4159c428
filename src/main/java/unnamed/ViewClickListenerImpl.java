/*
 * Passes a view and a byte id straight to BaseViewListener.
 */
package unnamed;

import android.view.View;

public final class ViewClickListenerImpl extends BaseViewListener {

   public ViewClickListenerImpl(View view, byte id) {
      super(view, id);
   }
}
