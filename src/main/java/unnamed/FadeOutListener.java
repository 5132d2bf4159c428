/*
 * Handles the end of a removed item's fade. The listener is detached, the view's alpha is set back
 * to 1 and the holder is taken out of animator.q. Then the animator reports the item finished and
 * checks whether all its animations are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** End of a removed item's fade-out: the view gets its alpha back and the item is reported done. */
public class FadeOutListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimator animator;
    public final ItemHolder holder;
    public final ViewPropertyAnimator animation;
    public final View view;

    public FadeOutListener(DefaultItemAnimator animator, ItemHolder holder, ViewPropertyAnimator animation, View view) {
        this.animator = animator;
        this.holder = holder;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator a) {
        // Detached first, because the ViewPropertyAnimator belongs to the view and is reused, and
        // a later animation on that view would otherwise call back here.
        animation.setListener(null);
        // The view may be shown again, so it must not stay transparent.
        view.setAlpha(1f);
        animator.q.remove(holder);
        // The item is reported finished before the overall check, so the check counts it as done.
        animator.dispatchFinished(holder);
        animator.dispatchFinishedWhenDone();
    }
}
