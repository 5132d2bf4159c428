/*
 * Keeps a CaptionIndicatorController consistent across one caption swap. The incoming view becomes
 * visible as soon as the animator starts. Only when it ends does the controller take on the new
 * state and drop its animator reference. Either view may be null, for swaps to or from an empty
 * caption.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

/**
 * Ends a caption change of a {@link CaptionIndicatorController}: the caption being shown appears
 * at the start; at the end the other one is hidden (a hidden helper text is cleared), the shown
 * one is put to rest and the controller records the new state.
 */
public final class CaptionAnimationListener extends AnimatorListenerAdapter {
    public final CaptionIndicatorController controller;
    public final int stateToShow;
    public final TextView viewToHide;
    public final int stateToHide;
    public final TextView viewToShow;

    public CaptionAnimationListener(CaptionIndicatorController controller, int stateToShow, TextView viewToHide, int stateToHide,
            TextView viewToShow) {
        this.controller = controller;
        this.stateToShow = stateToShow;
        this.viewToHide = viewToHide;
        this.stateToHide = stateToHide;
        this.viewToShow = viewToShow;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (viewToShow != null) {
            viewToShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Set only at the end, so while the animation runs the controller still reports the
        // previous state.
        controller.captionState = (byte) stateToShow;
        controller.captionAnimator = null;
        if (viewToHide != null) {
            viewToHide.setVisibility(View.INVISIBLE);
            if (stateToHide == 1) {
                viewToHide.setText(null);
            }
        }
        if (viewToShow != null) {
            // Translation and alpha are reset so the next swap starts from a view at rest.
            viewToShow.setTranslationY(0.0f);
            viewToShow.setAlpha(1.0f);
        }
    }
}
