/*
 * Reads padding, children and scroll state from the attached recyclerView. Each read falls back to
 * a neutral value (0, null or 1) while recyclerView is null. The accessibility methods present the
 * list as one row or one column of items, chosen by the direction it can currently scroll.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

/** Places the item views of a RecyclerView; width and height are the list's size at the last layout. */
public class RecyclerLayoutManager {
    public RecyclerView recyclerView;
    public int width, height;

    public int getPaddingLeft() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    public int getPaddingTop() {
        return recyclerView == null ? 0 : recyclerView.getPaddingTop();
    }

    public int getPaddingRight() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    public int getPaddingBottom() {
        return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
    }

    /** The child view at index. */
    public View u(int index) {
        // Returns null both when no RecyclerView is attached and when getChildAt finds no child at
        // index.
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    /** Marks the event scrollable when the list can scroll either way, and gives it the item count. */
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        RecyclerView rv = recyclerView;
        if (rv == null || event == null) return;
        // Any of the four directions counts, so a list at its top that can still move down is
        // scrollable. A list whose items all fit reports false.
        event.setScrollable(rv.canScrollVertically(1) || rv.canScrollVertically(-1) || rv.canScrollHorizontally(-1) || rv.canScrollHorizontally(1));
        // The count comes from rv.n0's itemCount, or 0 while rv.n0 is null.
        event.setItemCount(rv.n0 == null ? 0 : rv.n0.itemCount);
    }

    /** One row per item in a vertically scrolling list, else one. */
    public int getRowCountForAccessibility(RecyclerRecycler recycler, RecyclerState state) {
        RecyclerView rv = recyclerView;
        // With 20 items and room to scroll up or down this gives 20 rows. If the list cannot
        // scroll vertically, or state is null, it gives 1.
        return rv != null && state != null && (rv.canScrollVertically(1) || rv.canScrollVertically(-1)) ? state.itemCount : 1;
    }

    /** One column per item in a horizontally scrolling list, else one. */
    public int getColumnCountForAccessibility(RecyclerRecycler recycler, RecyclerState state) {
        RecyclerView rv = recyclerView;
        // Mirrors the row count for horizontal scrolling. A list that can scroll both ways reports
        // every item as a row and also as a column.
        return rv != null && state != null && (rv.canScrollHorizontally(1) || rv.canScrollHorizontally(-1)) ? state.itemCount : 1;
    }

    /** Smooth scrolling to a position needs a layout manager that knows item positions. */
    public void y0(RecyclerView recyclerView, int position) {
        // Only logs an error; nothing scrolls and position is not read.
        Log.e("RecyclerView", "You must override smoothScrollToPosition to support smooth scrolling");
    }
}
