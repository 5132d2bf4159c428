// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (AndroidX CoordinatorLayout),
// which no registry serves: a plain frame; p() is the library's obfuscated onLayoutChild.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A frame that lays out a child where its layout parameters put it. */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) { this(context, null); }

    public CoordinatorLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Lays the child out inside the padding, as the frame would. */
    public void p(View child, int layoutDirection) {
        // The child always goes at the top-left padding corner, whereas the library also applies
        // anchors, keylines and gravity.
        int left = getPaddingLeft(), top = getPaddingTop();
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }
}
