/*
 * Margin layout params that also carry a span count and a flags byte for a child view. Copying
 * from another instance keeps its span count but not its flags, and every other constructor leaves
 * the span count at zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedMarginLayoutParams extends ViewGroup.MarginLayoutParams {
    public byte flags;
    public int spanCount = 0;

    public ExtendedMarginLayoutParams(ViewGroup.LayoutParams lp) {
        super(lp);
    }

    public ExtendedMarginLayoutParams(ExtendedMarginLayoutParams lp) {
        super(lp);
        this.spanCount = lp.spanCount;
    }

    public ExtendedMarginLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ExtendedMarginLayoutParams(int width, int height) {
        super(width, height);
    }
}
