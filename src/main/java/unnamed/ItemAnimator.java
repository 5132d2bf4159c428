/*
 * Abstract base that keeps all-done listeners and defines the per-item and all-done notification
 * hooks.
 */
package unnamed;

import java.util.ArrayList;

/** Animates changes of a list's items; listeners hear when all running animations are done. */
public abstract class ItemAnimator {
    public final ArrayList<Runnable> finishedListeners = new ArrayList<>();

    public abstract boolean isRunning();

    /** Told when the animation of one item ended. */
    public void onAnimationFinished(ItemHolder holder) {
    }

    /** Tells and drops the listeners waiting for the end of all animations. */
    public final void dispatchAnimationsFinished() {
        // Iterates over a copy so a listener may change the list while it runs; listeners added
        // during the loop are then cleared without being run.
        for (Runnable r : new ArrayList<>(finishedListeners)) r.run();
        finishedListeners.clear();
    }
}
