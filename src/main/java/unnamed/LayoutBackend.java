/*
 * Fallback backend that reports an empty feature list through the executor and keeps no listener
 * state.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;

/**
 * Window layout backend of a device without window extensions: each listener receives one layout
 * without display features, on its executor. Subclasses use the extensions.
 */
public class LayoutBackend {
    public void addWindowLayoutInfoListener(Context context, ModeExecutor executor, final LayoutCallback listener) {
        // Delivery runs through executor rather than directly on the caller, and only once; later
        // layout changes are not reported from here.
        executor.execute(() -> listener.accept(new DisplayFeatureLayoutInfo(Collections.emptyList())));
    }

    /** Nothing was registered, so there is nothing to remove. */
    public void removeWindowLayoutInfoListener(LayoutInfoListener listener) {
    }
}
