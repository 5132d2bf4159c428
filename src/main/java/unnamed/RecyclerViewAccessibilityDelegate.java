/*
 * Accessibility delegate for a RecyclerView. It adds scroll actions and collection info to the
 * view's node, and performs page scrolls when those actions are requested. Each method first runs
 * the base behavior, then does nothing more when L() is true or there is no layout manager. The
 * layout manager's size, padding and scroll checks provide both the actions it reports and the
 * distances it scrolls.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateBase {

    public final RecyclerView recyclerView;
    public ItemAccessibilityDelegate itemDelegate;

    /**
     * The itemDelegate field has not been assigned when it is checked here, so this constructor
     * creates a new ItemAccessibilityDelegate that points back to this delegate.
     */
    public RecyclerViewAccessibilityDelegate(final RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
        ItemAccessibilityDelegate existingDelegate = this.itemDelegate;
        if (existingDelegate != null) {
            this.itemDelegate = existingDelegate;
        } else {
            this.itemDelegate = new ItemAccessibilityDelegate(this);
        }
    }

    @Override
    public final void onInitializeEvent(View host, AccessibilityEvent event) {
        super.onInitializeEvent(host, event);
        // Only a RecyclerView host passes the event to its layout manager. Any other host gets the
        // base behavior only.
        if (host instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) host;
            if (!recyclerView.L() && rv.getLayoutManager() != null) {
                rv.getLayoutManager().onInitializeAccessibilityEvent(event);
            }
        }
    }

    @Override
    public final void onInitializeNodeInfo(View host, NodeInfoWrapper info) {
        final AccessibilityNodeInfo nicInfo = info.nodeInfo;
        // The wrapped platform delegate fills the node first, and the scroll actions and
        // collection info below are added on top of it.
        this.delegate.onInitializeAccessibilityNodeInfo(host, nicInfo);
        final RecyclerView recyclerView = this.recyclerView;
        // When L() is true or there is no layout manager, the node keeps only what the base
        // delegate set.
        if (recyclerView.L() || recyclerView.getLayoutManager() == null) {
            return;
        }
        // The scroll checks and counts below all read the RecyclerView held by the layout manager,
        // along with that view's recycler and state.
        final RecyclerLayoutManager layoutManager = recyclerView.getLayoutManager();
        final RecyclerView recyclerView2 = layoutManager.recyclerView;
        final RecyclerRecycler recycler = recyclerView2.b;
        final RecyclerState recyclerState = recyclerView2.n0;
        // 8192 = ACTION_SCROLL_BACKWARD, 4096 = ACTION_SCROLL_FORWARD
        if (recyclerView2.canScrollVertically(-1) || layoutManager.recyclerView.canScrollHorizontally(-1)) {
            info.addAction(8192);
            info.setScrollable(true);
        }
        if (layoutManager.recyclerView.canScrollVertically(1) || layoutManager.recyclerView.canScrollHorizontally(1)) {
            info.addAction(4096);
            info.setScrollable(true);
        }
        // The collection reports the layout manager's row and column counts as a grid that is not
        // hierarchical, with selection mode 0.
        final AccessibilityNodeInfo.CollectionInfo obtain = AccessibilityNodeInfo.CollectionInfo.obtain(layoutManager.getRowCountForAccessibility(recycler, recyclerState), layoutManager.getColumnCountForAccessibility(recycler, recyclerState), false, 0);
        nicInfo.setCollectionInfo(obtain);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle bundle) {
        // A base delegate that handles the action ends the call here.
        if (super.performAccessibilityAction(host, action, bundle)) {
            return true;
        }
        RecyclerView recyclerViw = recyclerView;
        if (recyclerViw.L()) {
            return false;
        }
        if (recyclerViw.getLayoutManager() != null) {
            RecyclerLayoutManager layoutManager = recyclerViw.getLayoutManager();
            // Scroll by one page, minus padding, in the requested direction.
            int scrollY;
            int scrollX;
            // Example: a vertical list 800 px tall with 16 px top and bottom padding, which can
            // scroll down, gets scrollY = 768 and scrollX = 0 for action 4096, and -768 for action
            // 8192 when it can scroll up. Any other action leaves both at 0.
            if (action != 4096) {
                if (action != 8192) {
                    scrollY = 0;
                    scrollX = 0;
                } else {
                    if (layoutManager.recyclerView.canScrollVertically(-1)) {
                        scrollY = -(layoutManager.height - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom());
                    } else {
                        scrollY = 0;
                    }
                    if (layoutManager.recyclerView.canScrollHorizontally(-1)) {
                        scrollX = -(layoutManager.width - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight());
                    } else {
                        scrollX = 0;
                    }
                }
            } else {
                if (layoutManager.recyclerView.canScrollVertically(1)) {
                    scrollY = layoutManager.height - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
                } else {
                    scrollY = 0;
                }
                if (layoutManager.recyclerView.canScrollHorizontally(1)) {
                    scrollX = layoutManager.width - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
                } else {
                    scrollX = 0;
                }
            }
            // When neither axis can move, the method returns false, so the action is reported as
            // not handled.
            if (scrollY != 0 || scrollX != 0) {
                layoutManager.recyclerView.b0(scrollX, scrollY, true);
                return true;
            }
        }
        return false;
    }
}
