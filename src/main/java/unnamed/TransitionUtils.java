/*
 * Static helper that passes the end of an animation to every callback registered on its
 * TransitionState, in list order.
 */
package unnamed;

import android.view.View;

/**
 * Ends transition animations.
 */
public final class TransitionUtils {
    /** Tells each callback of state that the animation of view has ended. */
    public static void finish(TransitionState state, View view) {
        for (AnimatorCallback callback : state.callbacks) {
            callback.onAnimationEnd(view);
        }
    }
}
