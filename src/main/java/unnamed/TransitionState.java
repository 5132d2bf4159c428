/*
 * Holds the mutable progress of one view animation and the callbacks that TransitionUtils.finish
 * notifies when it ends.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One running animation of a view between two states: its progress and the callbacks that hear
 * its end (see TransitionUtils.finish).
 */
public final class TransitionState {
    public final Progress animator = new Progress();
    public final ArrayList<AnimatorCallback> callbacks = new ArrayList<>();

    /** Progress of the animation, from 0 (start) to 1 (end). */
    public static final class Progress {
        /**
         * Written only through setProgress, and nothing here clamps it to the range 0..1.
         */
        public float fraction;

        public void setProgress(float fraction) {
            this.fraction = fraction;
        }
    }
}
