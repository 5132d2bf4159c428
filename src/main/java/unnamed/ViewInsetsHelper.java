/*
 * Static pass-throughs to View: one dispatches window insets to a view and returns what it hands
 * back, the other reads the view's state description.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {

   public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
      return view.dispatchApplyWindowInsets(insets);
   }

   public static CharSequence getStateDescription(View view) {
      return view.getStateDescription();
   }
}
