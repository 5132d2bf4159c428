// Stand-in for androidx.appcompat.widget.ActionBarContainer (AndroidX AppCompat), which no registry
// serves: a plain frame holding the action bar's backgrounds, which the project's drawable paints.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/** The action bar's container: normal, stacked and split backgrounds. */
public class ActionBarContainer extends FrameLayout {
    public Drawable mBackground, mStackedBackground, mSplitBackground;
    public boolean mIsSplit, mIsStacked;

    public ActionBarContainer(Context context) { super(context); }
}
