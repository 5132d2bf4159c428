/*
 * Wraps a TypedArray obtained from a context: obtain reads styled attributes with no default style
 * resource, getDrawable resolves drawables, and recycle hands the array back, after which it must
 * not be read.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Styled attributes of a view; drawables given as resource references are loaded through the
 * context, so they get the theme's tints.
 */
public final class TintedAttributes {
    public final Context context;
    public final TypedArray array;

    public TintedAttributes(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public static TintedAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        // A defStyleRes of 0 means that only the attribute set, defStyleAttr and the theme supply
        // values.
        return new TintedAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /** The drawable at the index, or null when the attribute is not set. */
    public Drawable getDrawable(int index) {
        // A resource reference is loaded through context.getDrawable; a value that is not a
        // reference falls back to the array's own drawable, which is null when the attribute is
        // absent.
        int resourceId = array.getResourceId(index, 0);
        return resourceId != 0 ? context.getDrawable(resourceId) : array.getDrawable(index);
    }

    public void recycle() {
        array.recycle();
    }
}
