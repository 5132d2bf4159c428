/*
 * Forwards each platform event with the stored view instead of the Animator, so the callback never
 * sees the animator itself.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Passes a platform animator's events to an AnimatorCallback, with the animated view.
 */
public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final AnimatorCallback callback;
    public final View view;

    public AnimatorCallbackAdapter(AnimatorCallback callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callback.onAnimationStart(view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onAnimationEnd(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        callback.onAnimationCancel(view);
    }
}
