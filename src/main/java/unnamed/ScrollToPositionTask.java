/*
 * Scrolls a recycler view's linear layout manager to a fixed position by writing its pending
 * scroll fields directly, the same state its scrollToPosition sets. It then requests layout,
 * reapplies the view's scroll handler and passes the target to the scroll listener when one is
 * set.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollToPositionTask implements Runnable {
   public final ScrollableRecyclerView recyclerView;
   public final int position;

   public ScrollToPositionTask(ScrollableRecyclerView recyclerView, int position) {
      this.recyclerView = recyclerView;
      this.position = position;
   }

   @Override
   public final void run() {
      ScrollableRecyclerView view = recyclerView;
      LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
      // Queue the target position with zero offset; it is applied on the next layout pass
      int target = layoutManager.mPendingScrollPosition = position;
      layoutManager.mPendingScrollPositionOffset = 0;
      LinearLayoutManager.SavedState savedState = layoutManager.mPendingSavedState;
      // A pending saved state's anchor would otherwise win over the new position when layout runs.
      if (savedState != null) {
         savedState.invalidateAnchor();
      }
      layoutManager.requestLayout();
      view.applyScrollHandler(view.scrollHandler);
      ScrollListener listener = view.scrollListener;
      if (listener != null) {
         ((ScrollCallbackImpl) listener).onScrollToPosition(target);
      }
   }
}
