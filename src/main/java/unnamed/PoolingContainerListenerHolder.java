/*
 * Per-view list of release listeners; callers add to the public list directly, and onRelease fires
 * them in reverse order of addition.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The pooling-container listeners of one view.
 */
public final class PoolingContainerListenerHolder {
    public final ArrayList listeners = new ArrayList();

    /** Tells the listeners, the last added first. */
    public void onRelease() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            ((PoolingContainerListener) listeners.get(i)).onRelease();
        }
    }
}
