/*
 * Shows or hides a target view to match a ToggleButton's checked state whenever the listened-to
 * view is clicked. Every mode value, including ones outside 0 to 2, takes the same steps. It
 * begins a zero-duration Fade transition on the target's parent, then sets the target VISIBLE when
 * the toggle is checked and GONE otherwise. The toggle's state is read at click time, so the
 * result follows whatever state the toggle holds then.
 */
package unnamed;

import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

public final class VisibilityToggleListener implements View.OnClickListener {
    /**
     * Picks a switch branch, though all branches give the same result.
     */
    public final byte mode;
    public final View target;
    public final ToggleButton toggle;

    public VisibilityToggleListener(View target, ToggleButton toggle, byte mode) {
        this.mode = mode;
        this.target = target;
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                Fade mFade = new Fade();
                // A zero duration makes the change take effect at once while still passing through
                // the transition system.
                mFade.setDuration(0L);
                // Assumes the target's parent is a ViewGroup; any other parent type makes this
                // cast throw.
                ViewGroup viewGroup = (ViewGroup)this.target.getParent();
                // Must come before the visibility change so the transition records the scene
                // before the change.
                TransitionManager.beginDelayedTransition(viewGroup, (Transition)mFade);
                View targetView;
                if(this.toggle.isChecked()) {
                    targetView = this.target;
                    targetView.setVisibility(View.VISIBLE);
                } else {

                    targetView = this.target;
                    // GONE rather than INVISIBLE, so the hidden target also gives up its layout
                    // space.
                    targetView.setVisibility(View.GONE);
                }
                break;
            }

            case 1: {
                Fade fade = new Fade();
                fade.setDuration(0L);
                ViewGroup parent = (ViewGroup)this.target.getParent();
                TransitionManager.beginDelayedTransition(parent, (Transition)fade);
                View targetView;
                if(this.toggle.isChecked()) {
                    targetView = this.target;
                    targetView.setVisibility(View.VISIBLE);
                } else {

                    targetView = this.target;
                    targetView.setVisibility(View.GONE);
                }
                break;
            }

            case 2: {
                Fade fade = new Fade();
                fade.setDuration(0L);
                ViewGroup parent = (ViewGroup)this.target.getParent();
                Transition transition = (Transition)fade;
                TransitionManager.beginDelayedTransition(parent, transition);
                View targetView;
                if(this.toggle.isChecked()) {
                    targetView = this.target;
                    targetView.setVisibility(View.VISIBLE);
                } else {

                    targetView = this.target;
                    targetView.setVisibility(View.GONE);
                }
                break;
            }

            // Modes other than 0, 1 and 2 fall through to here and behave exactly like them.
            default: {
                Fade fade = new Fade();
                fade.setDuration(0L);
                ViewGroup parent = (ViewGroup)this.target.getParent();
                TransitionManager.beginDelayedTransition(parent, (Transition)fade);
                View targetView;
                if(this.toggle.isChecked()) {
                    targetView = this.target;
                    targetView.setVisibility(View.VISIBLE);
                } else {

                    targetView = this.target;
                    targetView.setVisibility(View.GONE);
                }
                break;
            }
        }

    }

}
