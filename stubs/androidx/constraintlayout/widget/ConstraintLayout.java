// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX ConstraintLayout), which
// no registry serves: a plain frame that keeps its children by id (a) for the project's helpers.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A layout whose children can be found by id through the field a. */
public class ConstraintLayout extends FrameLayout {
    public final SparseArray<View> a = new SparseArray<>();

    public ConstraintLayout(Context context) { this(context, null); }

    public ConstraintLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child.getId() != View.NO_ID) a.put(child.getId(), child);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        a.remove(child.getId());
    }

    /** Layout parameters of this layout. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * These carry only margins, whereas the library's parameters also hold the constraints.
         */
        public LayoutParams(int width, int height) { super(width, height); }
    }
}
