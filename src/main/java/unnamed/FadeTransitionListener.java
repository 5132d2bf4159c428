/*
 * Turns layout suppression of a parent ViewGroup on and off as a transition starts, pauses,
 * resumes and ends, and detaches itself when the transition ends.
 */
package unnamed;

import android.view.ViewGroup;

public final class FadeTransitionListener extends TransitionCallbackAdapter {
    public final ViewGroup parent;
    /**
     * Set by onTransitionStart and cleared by onTransitionResume; onTransitionEnd lifts
     * suppression only when it is false.
     */
    public boolean started;

    public FadeTransitionListener(ViewGroup viewGroup) {
        this.started = false;
        this.parent = viewGroup;
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        // Once start has run since the last resume, end leaves suppression as start set it.
        if (!this.started) {
            PoolingContainers.suppressLayout(this.parent, false);
        }
        // Removing itself stops a reused transition from calling back into this listener.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause() {
        PoolingContainers.suppressLayout(this.parent, false);
    }

    @Override
    public final void onTransitionResume() {
        PoolingContainers.suppressLayout(this.parent, true);
        this.started = false;
    }

    @Override
    public final void onTransitionStart(SceneTransition transition) {
        PoolingContainers.suppressLayout(this.parent, false);
        this.started = true;
    }
}
