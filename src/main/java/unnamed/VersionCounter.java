package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Atomic counter that is bumped on every change.
 */
public final class VersionCounter extends AtomicInteger {
    public VersionCounter(int initialValue) {
        super(initialValue);
    }
}
