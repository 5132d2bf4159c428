/*
 * FrameLayout that adds the given view as its child and keeps it cast to CollapsibleActionView;
 * any other view type fails with ClassCastException before it is added.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class ActionViewContainer extends FrameLayout implements ActionViewHost {

    public final CollapsibleActionView actionView;

    public ActionViewContainer(View actionView) {
        super(actionView.getContext());

        this.actionView = (CollapsibleActionView) actionView;

        addView(actionView);
    }
}
