/*
 * Adds only a constructor; all reads and updates come from AtomicInteger.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Atomic int flag.
 */
public final class AtomicFlag extends AtomicInteger {
    public AtomicFlag(int initialValue) {
        super(initialValue);
    }
}
