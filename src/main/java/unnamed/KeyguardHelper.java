/*
 * Static helper that registers a receiver with the RECEIVER_EXPORTED flag, a Context constant that
 * exists from API 33 on.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receiver registration calls of API 33 on.
 */
public final class KeyguardHelper {
    private KeyguardHelper() {
    }

    /** Registers a receiver that other apps may send to. */
    public static Intent registerExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Returns what registerReceiver returns: a sticky broadcast that matches the filter, or
        // null.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
