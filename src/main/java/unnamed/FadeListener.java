/*
 * Handles the end of the action mode bar's fade-out. It hides the bar, then either dismisses the
 * popup the bar lives in or asks the bar's parent view to reapply insets, and then calls e on the
 * bar. Next it detaches the listener from the window's fade animation, clears that field and asks
 * the sub-decor to reapply insets. Start and cancel do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * Hears the end of the fade-out of an action mode bar (kind 2): the bar is hidden and emptied, its
 * popup closed, and the window's insets requested again. helper.holder is the window's
 * BackCallback.
 */
public final class FadeListener implements AnimatorCallback {
    public final ViewHelper helper;
    public final byte kind;

    public FadeListener(ViewHelper helper, byte kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        // helper.holder must be a BackCallback, or the cast throws ClassCastException.
        BackCallback window = (BackCallback) helper.holder;
        window.actionModeView.setVisibility(View.GONE);
        // Only a bar without a popup asks its parent to reapply insets, and only when that parent
        // is a View.
        if (window.actionModePopup != null) {
            window.actionModePopup.dismiss();
        } else {
            ViewParent parent = window.actionModeView.getParent();
            if (parent instanceof View) {
                ((View) parent).requestApplyInsets();
            }
        }
        window.actionModeView.e();
        // The listener is detached before the field is cleared, so the finished animation no
        // longer calls into this window.
        window.fadeAnimation.setListener2(null);
        window.fadeAnimation = null;
        // When subDecor is null, the parent request above is the only insets request made.
        if (window.subDecor != null) {
            window.subDecor.requestApplyInsets();
        }
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
