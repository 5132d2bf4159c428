/*
 * Converts a platform KeyEvent into the packed key and the numeric event type that focus key
 * handling compares.
 */
package unnamed;

import android.view.KeyEvent;

/** Reads platform key events the way the focus key handling compares them. */
public final class KeyEventHelpers {
    private KeyEventHelpers() {
    }

    /** The key of an event: its key code in the high 32 bits, as the {@link PackedKeys} constants hold it. */
    public static long u(KeyEvent event) {
        return PackedKeys.of(event.getKeyCode());
    }

    /** The event type: 2 for key down, 1 for key up, 0 for anything else. */
    public static int E(KeyEvent event) {
        // ACTION_MULTIPLE and any other action map to 0, so callers treat them as neither down nor
        // up.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
