/*
 * Wraps a single Listener so an intent can be routed to it; the listener is fixed at construction
 * and is not checked for null.
 */
package unnamed;

import android.content.Intent;

/**
 * Holds the listener that a posted intent (a purchase broadcast) is handed to.
 */
public final class IntentHolder {
    /** Receives an intent. */
    public interface Listener {
        void onIntent(Intent intent);
    }

    public final Listener listener;

    public IntentHolder(Listener listener) {
        this.listener = listener;
    }
}
