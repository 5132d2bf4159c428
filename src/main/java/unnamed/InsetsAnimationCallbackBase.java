/*
 * Callback contract for insets animations, with one method per phase: prepare, start, progress,
 * end.
 */
package unnamed;

import java.util.List;

/**
 * Told the steps of window insets animations. dispatchMode is the platform's
 * DISPATCH_MODE_STOP (0) or DISPATCH_MODE_CONTINUE_ON_SUBTREE (1).
 */
public abstract class InsetsAnimationCallbackBase {
    /**
     * Fixed at construction.
     */
    public final int dispatchMode;

    public InsetsAnimationCallbackBase(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public abstract void onPrepare(InsetsAnimation animation);

    /** bounds is a kind-28 ObjectHolder: first the lower and second the upper bound (RectInsets). */
    public abstract ObjectHolder onStart(InsetsAnimation animation, ObjectHolder bounds);

    /**
     * Given the current insets and the running animations (a raw List), returns a ModuleLoader of
     * insets.
     */
    public abstract ModuleLoader onProgress(ModuleLoader insets, List runningAnimations);

    public abstract void onEnd(InsetsAnimation animation);
}
