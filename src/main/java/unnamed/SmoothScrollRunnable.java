/*
 * Runs one of two deferred actions for a position, chosen by kind. Kind 0 passes the position to
 * the ChangedFlags held in a TaggedWrapper. Any other kind hands the position to a RecyclerView's
 * layout manager to scroll there.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollRunnable implements Runnable {
   public final byte kind;
   public final Object target;
   public final int position;

   public SmoothScrollRunnable(Object target, int position, byte kind) {
      this.kind = kind;
      this.target = target;
      this.position = position;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      int position = this.position;
      Object target = this.target;

      switch (kind) {
         case 0:
            ChangedFlags flags = (ChangedFlags)((TaggedWrapper)target).value;
            // The wrapper may hold no value, and then nothing happens.
            if (flags != null) {
               flags.A(position);
            }
            break;

         default:
            RecyclerView recyclerView = ((SmoothScrollTarget)target).q;
            // While the view's F flag is set, the request is dropped without logging.
            if (!recyclerView.F) {
               RecyclerLayoutManager layoutmanager = recyclerView.v;
               // With no layout manager set, the request only logs an error and does not scroll.
               if (layoutmanager == null) {
                  Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
               } else {
                  layoutmanager.y0(recyclerView, position);
               }
            }
      }
   }
}
