/*
 * Immutable: the container, the leaving view and the effect are fixed at construction, so they
 * can't be swapped while the animation runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view leaving its container with an animation: when the animation ends, the container's view
 * transition ends and the fragment operation behind it (effect) completes.
 */
public final class ViewTransitionHolder {
    public final ViewGroup container;
    public final View view;
    public final androidx.fragment.app.c0 effect;

    public ViewTransitionHolder(ViewGroup container, View view, androidx.fragment.app.c0 effect) {
        this.container = container;
        this.view = view;
        this.effect = effect;
    }
}
