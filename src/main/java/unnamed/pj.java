package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Atomic int flag.
 */
public final class pj extends AtomicInteger {
    public pj(int initialValue) {
        super(initialValue);
    }
}
