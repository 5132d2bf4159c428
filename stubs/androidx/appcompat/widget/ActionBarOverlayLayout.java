// Stand-in for androidx.appcompat.widget.ActionBarOverlayLayout (AndroidX AppCompat), which no
// registry serves: the frame that holds an action bar over the window content.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** The action bar's overlay frame; it can hide the bar while the content scrolls. */
public class ActionBarOverlayLayout extends FrameLayout {
    public boolean hideOnContentScroll;

    public ActionBarOverlayLayout(Context context) { super(context); }

    /** Turning hiding off brings a hidden bar back. */
    public void setHideOnContentScrollEnabled(boolean enabled) {
        hideOnContentScroll = enabled;
        // This resets the first child, whereas the library resets the bar's hide offset.
        if (!enabled && getChildCount() > 0) getChildAt(0).setTranslationY(0f);
    }
}
