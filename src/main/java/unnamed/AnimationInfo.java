/*
 * Record whose four fields are fixed at construction; it only carries them and has no behaviour.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

/**
 * What is known of one running animator: the view it animates, the transition that made it, the
 * window of the view and the values it animates to.
 */
public final class AnimationInfo {
    public final View view;
    public final Transition transition;
    public final WindowId windowId;
    public final TransitionValues values;

    /**
     * Stores each argument as given, with no checks.
     */
    public AnimationInfo(View view, Transition transition, WindowId windowId, TransitionValues values) {
        this.view = view;
        this.transition = transition;
        this.windowId = windowId;
        this.values = values;
    }
}
