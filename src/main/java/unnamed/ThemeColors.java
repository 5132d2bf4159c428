package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;

public abstract class ThemeColors {
    /** State sets for tint lists; STATE_ENABLED is empty, so it matches whatever state is left. */
    public static final int[] STATE_DISABLED = {-android.R.attr.state_enabled};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    public static final int[] STATE_ENABLED = new int[0];
    /** Accent colour of the room screen's warnings, as a colour string. */
    public static final String accent = "#b73428";

    public static final CubicEasing accentColor = new CubicEasing(0.4f, 0.0f, 0.2f, 1.0f);
    public static final EmptyResponseListener motionEasing;
    public static final CubicEasing darkColor;

    static {
        // Built and discarded; only the three static fields keep a reference.
        new CubicEasing(0.0f, 0.0f, 0.2f, 1.0f);
        darkColor = new CubicEasing(0.4f, 0.0f, 1.0f, 1.0f);
        motionEasing = new EmptyResponseListener();
    }

    /** The theme's color for attr (0 when the theme has none). */
    public static int getAttrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(null, new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    /** The theme's color list for attr, or null. */
    public static ColorStateList getAttrColorStateList(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(null, new int[]{attr});
        try {
            return a.hasValue(0) ? a.getColorStateList(0) : null;
        } finally {
            a.recycle();
        }
    }

    /**
     * The disabled look of attr's color: the disabled entry of a stateful list, else the plain
     * color faded by the theme's disabledAlpha.
     */
    public static int getBaseAttrColor(Context context, int attr) {
        ColorStateList list = getAttrColorStateList(context, attr);
        if (list != null && list.isStateful()) {
            return list.getColorForState(STATE_DISABLED, list.getDefaultColor());
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
        int color = getAttrColor(context, attr);
        int alpha = Math.round((color >>> 24) * value.getFloat());
        return (color & 0xFFFFFF) | (alpha << 24);
    }
}
