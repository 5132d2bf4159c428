// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView), which no registry
// serves: a plain frame carrying the members that the project's copies of the library internals
// use, under the library's obfuscated names. Its parts (layout manager, recycler, state, item
// animator) are the project's renamed classes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A list view whose layout and updates are done by the project's RecyclerView internals. */
public class RecyclerView extends FrameLayout {
    /** The layout manager. */
    public unnamed.RecyclerLayoutManager v;
    /** The recycler. */
    public unnamed.RecyclerRecycler b;
    /** The layout state. */
    public unnamed.RecyclerState n0;
    /** The item animator. */
    public unnamed.ItemAnimator S;
    /** Set while layout is suppressed (no scrolling then). */
    public boolean F;
    /** Set when item positions were changed and need a new layout. */
    public boolean q0;
    /** Set while a run of pending animations is posted. */
    public boolean t0;
    private boolean pendingUpdates;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public unnamed.RecyclerLayoutManager getLayoutManager() { return v; }

    /** Whether adapter updates wait for the next layout (the library's hasPendingAdapterUpdates). */
    public boolean L() { return pendingUpdates; }

    /** Records that items from position on were removed (the library's offsetPositionRecordsForRemove): a new layout is due. */
    public void P(int positionStart, int itemCount, boolean applyToPreLayout) {
        // This only marks updates as pending and asks for a layout; no item positions are shifted
        // here.
        pendingUpdates = true;
        requestLayout();
    }

    /** Scrolls by (dx, dy) (the library's smoothScrollBy). */
    public void b0(int dx, int dy, boolean useDefaultInterpolator) {
        // This jumps at once with scrollBy, with no animation, and does nothing while F is set.
        if (!F) scrollBy(dx, dy);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Any layout clears the flag that L() reports, then gives the layout manager this view and
        // its size.
        pendingUpdates = false;
        if (v != null) {
            v.recyclerView = this;
            v.width = right - left;
            v.height = bottom - top;
        }
    }
}
