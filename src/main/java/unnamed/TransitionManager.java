/*
 * Static registries used by the transition code: pendingTransitions is a single list for the whole
 * process, while the running-transitions map is kept per thread and created lazily.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Book-keeping of delayed transitions: scene roots whose transition waits for the next frame, and
 * per thread the transitions running on each scene root.
 */
public final class TransitionManager {
    /**
     * A plain ArrayList with no locking, so every access has to come from one thread.
     */
    public static final ArrayList<ViewGroup> pendingTransitions = new ArrayList<>();
    private static final ThreadLocal<ArrayMap> runningTransitions = new ThreadLocal<>();

    /** Scene root to the list of its running transitions, made on first use in each thread. */
    public static ArrayMap getRunningTransitions() {
        ArrayMap map = runningTransitions.get();
        if (map == null) {
            map = new ArrayMap();
            runningTransitions.set(map);
        }
        return map;
    }
}
