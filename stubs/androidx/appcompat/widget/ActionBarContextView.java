// Stand-in for androidx.appcompat.widget.ActionBarContextView (AndroidX AppCompat), which no registry
// serves: a plain frame; members keep the library's obfuscated names.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The bar shown during an action mode. */
public class ActionBarContextView extends FrameLayout {
    /** The close button; null when the mode has none. */
    public View u;

    public ActionBarContextView(Context context) { super(context); }

    /** Ends the mode at once: removes the mode's views. */
    public void e() {
        removeAllViews();
        u = null;
    }
}
