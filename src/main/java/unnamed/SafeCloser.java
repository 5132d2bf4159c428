/*
 * Keeps a volatile closed flag, a lock object and an insertion-ordered map and set, and offers a
 * static helper for closing an AutoCloseable.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SafeCloser {
    /**
     * volatile makes a write from one thread visible to reads on others.
     */
    public volatile boolean closed;
    public final BaseViewListener lock = new BaseViewListener((byte) 6);
    public final LinkedHashMap map = new LinkedHashMap<>();
    public final LinkedHashSet set = new LinkedHashSet<>();

    /**
     * A null argument is ignored. An Exception from closing is handed to
     * ExceptionThrowers.handleException.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                UnnamedHelpers.closeQuietly(autoCloseable);
            } catch (Exception e) {
                ExceptionThrowers.handleException(e);
            }
        }
    }
}
