package unnamed;

import android.view.View;

public final class AttachInsetsListener implements View.OnAttachStateChangeListener {
   // requests insets once the view is attached, then stops listening
   @Override
   public final void onViewAttachedToWindow(View view) {
      // Removing itself first means a later re-attach triggers no further request.
      view.removeOnAttachStateChangeListener(this);
      view.requestApplyInsets();
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
   }
}
