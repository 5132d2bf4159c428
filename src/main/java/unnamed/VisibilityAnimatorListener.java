/*
 * Animator and transition listener that moves a view to targetVisibility when its animation
 * finishes, keeping the parent's layout suppressed meanwhile. The constructor records the parent
 * and suppresses at once. A forward animation end or a transition pause applies the target and
 * releases suppression, while a transition resume re-suppresses and sets visibility 0, which is
 * View.VISIBLE. Once set, the cancel flag blocks every later visibility change.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter implements TransitionCallbacks {
    public final View view;
    public final ViewGroup parent;
    public final boolean transitionEnabled;
    public final int targetVisibility;
    /**
     * Starts false, so the constructor's suppressLayout(true) does reach the parent.
     */
    public boolean layoutSuppressed;
    /**
     * Set by onAnimationCancel and never cleared in this class.
     */
    public boolean canceled;

    public VisibilityAnimatorListener(final View view, final int targetVisibility) {
        this.canceled = false;
        this.view = view;
        this.targetVisibility = targetVisibility;
        // May be null when the view has no parent; suppression and invalidation are then skipped.
        this.parent = (ViewGroup) view.getParent();
        this.transitionEnabled = true;
        this.suppressLayout(true);
    }

    @Override
    public void onTransitionEnd(final SceneTransition transition) {
        transition.removeListener(this);
    }

    @Override
    public void onTransitionPause() {
        this.suppressLayout(false);
        if (!this.canceled) {
            TransitionViewUtils.setTransitionVisibility(this.view, this.targetVisibility);
        }
    }

    @Override
    public void onTransitionStart(final SceneTransition transition) {
    }

    @Override
    public void onTransitionResume() {
        this.suppressLayout(true);
        if (!this.canceled) {
            TransitionViewUtils.setTransitionVisibility(this.view, 0);
        }
    }

    @Override
    public void onTransitionCancel(final SceneTransition transition) {
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        this.canceled = true;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        if (!this.canceled) {
            TransitionViewUtils.setTransitionVisibility(this.view, this.targetVisibility);
            final ViewGroup parent = this.parent;
            if (parent != null) {
                parent.invalidate();
            }
        }
        this.suppressLayout(false);
    }

    @Override
    public void onAnimationEnd(final Animator animator, final boolean isReverse) {
        if (isReverse) {
            // A reversed run's end changes nothing here, and does not even release the parent's
            // layout.
            return;
        }
        if (!this.canceled) {
            TransitionViewUtils.setTransitionVisibility(this.view, this.targetVisibility);
            final ViewGroup parent = this.parent;
            if (parent != null) {
                parent.invalidate();
            }
        }
        this.suppressLayout(false);
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public void onAnimationStart(final Animator animator) {
    }

    @Override
    public void onAnimationStart(final Animator animator, final boolean isReverse) {
        if (isReverse) {
            // Reverse playback starts with the view at 0, which is View.VISIBLE, followed by a
            // redraw of the parent.
            TransitionViewUtils.setTransitionVisibility(this.view, 0);
            final ViewGroup parent = this.parent;
            if (parent != null) {
                parent.invalidate();
            }
        }
    }

    public void suppressLayout(final boolean suppress) {
        if (this.transitionEnabled) {
            // For example, a pause followed by an end both call suppressLayout(false), but only
            // the first reaches PoolingContainers.
            if (this.layoutSuppressed != suppress) {
                final ViewGroup parent = this.parent;
                if (parent != null) {
                    // Only updated when a parent exists, so without one the flag stays false.
                    this.layoutSuppressed = suppress;
                    PoolingContainers.suppressLayout(parent, suppress);
                }
            }
        }
    }
}
