/*
 * Constants and helpers for keys packed into a long, with the platform key code in the upper 32
 * bits and zeros below. of builds such a key, and a compares two keys by their exact bits.
 */
package unnamed;

import android.view.KeyEvent;

/** Keys as packed values (platform key code in the high 32 bits) for the focus key handling. */
public final class PackedKeys {
    /**
     * Every constant is built with of, so it matches only keys packed the same way; for example,
     * key code 2 becomes 0x200000000.
     */
    public static final long a = of(KeyEvent.KEYCODE_BACK);
    public static final long b = of(KeyEvent.KEYCODE_NAVIGATE_PREVIOUS);
    public static final long c = of(KeyEvent.KEYCODE_NAVIGATE_NEXT);
    public static final long d = of(KeyEvent.KEYCODE_DPAD_UP);
    public static final long e = of(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long f = of(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long g = of(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long h = of(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long i = of(KeyEvent.KEYCODE_TAB);
    public static final long k = of(KeyEvent.KEYCODE_ENTER);
    public static final long l = of(KeyEvent.KEYCODE_ESCAPE);
    public static final long m = of(KeyEvent.KEYCODE_PAGE_UP);
    public static final long n = of(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long o = of(KeyEvent.KEYCODE_NUMPAD_ENTER);

    private PackedKeys() {
    }

    /** The key of a platform key code. */
    public static long of(int keyCode) {
        // The cast to long comes before the shift. Shifting the int itself by 32 would leave it
        // unchanged, because Java masks int shift counts to five bits.
        return (long) keyCode << 32;
    }

    /** Whether two keys are the same key. */
    public static boolean a(long key, long other) {
        return key == other;
    }
}
