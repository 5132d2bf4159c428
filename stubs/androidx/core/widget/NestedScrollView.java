// Stand-in for androidx.core.widget.NestedScrollView (AndroidX Core), which no registry serves: a
// ScrollView; v() is the library's obfuscated smooth-scroll-by.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A vertically scrolling frame. */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) { this(context, null); }

    public NestedScrollView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** How far the content can scroll: its height beyond the visible height. */
    public int getScrollRange() {
        if (getChildCount() == 0) return 0;
        // This leaves out the child's margins, which the library adds to the child's height.
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /** Scrolls by dx, dy, smoothly unless told otherwise. */
    public void v(int dx, int dy, boolean smooth) {
        if (smooth) smoothScrollBy(dx, dy); else scrollBy(dx, dy);
    }
}
