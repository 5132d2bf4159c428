// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager (AndroidX RecyclerView),
// which no registry serves. It extends the project's renamed copy of RecyclerView.LayoutManager.
package androidx.recyclerview.widget;

/** A layout manager in staggered columns; B0() re-checks the gaps between spans. */
public class StaggeredGridLayoutManager extends unnamed.RecyclerLayoutManager {
    /** Checks for gaps (the library's checkForGaps); the project's layout fills the spans, so this asks for a layout. */
    public boolean B0() {
        // This only asks for a layout, and returns true whenever it is attached, without looking
        // for gaps.
        if (recyclerView != null) recyclerView.requestLayout();
        return recyclerView != null;
    }
}
