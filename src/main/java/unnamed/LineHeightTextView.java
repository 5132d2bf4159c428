/*
 * Text view that, after a text appearance is applied, reads a line height from that appearance
 * style and sets it. setTextAppearance first checks a theme flag that defaults to true. It then
 * opens the style's attributes and takes the first non-negative pixel size that
 * resolveDimensionPixelSize finds among indices 2 and 4.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import mibeto.MeetingRoomSchedule.OD.R;

public final class LineHeightTextView extends BaseTextView {
    public static int resolveDimensionPixelSize(final Context context, final TypedArray typedArray, final int... indices) {
        int result = -1;
        // The loop ends at the first index giving a non-negative size. For example, with only
        // index 4 set, index 2 yields -1 and index 4's size is returned; no indices, or none set,
        // give -1.
        for (int i = 0; i < indices.length && result < 0; ++i) {
            final int index = indices[i];
            final TypedValue typedValue = new TypedValue();
            // an attribute reference is resolved against the theme
            if (typedArray.getValue(index, typedValue) && typedValue.type == 2) {
                // The reference's data is an attribute id, looked up in the current theme; its
                // one-element array is recycled right after.
                final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                result = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                result = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return result;
    }

    @Override
    public void setTextAppearance(final Context context, final int resId) {
        super.setTextAppearance(context, resId);
        if (StateFactory.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(resId, StyleableArrays.TEXT_APPEARANCE);
            final int resolveDimensionPixelSize = resolveDimensionPixelSize(this.getContext(), obtainStyledAttributes, 2, 4);
            obtainStyledAttributes.recycle();
            // A result of -1 from the helper leaves the view's existing line height untouched.
            if (resolveDimensionPixelSize >= 0) {
                this.setLineHeight(resolveDimensionPixelSize);
            }
        }
    }

    public LineHeightTextView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
