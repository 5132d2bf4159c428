/*
 * Pairs a one-slot array with a latch for handing a result between threads.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Where a waiting caller receives a list loaded on another thread: the loader puts the list into
 * resultSlot[0] and counts the latch down, which releases the caller.
 */
public class PendingListResult {
    /**
     * Read the slot only after the latch reaches zero, because the loader writes the slot before
     * counting down.
     */
    public final List[] resultSlot;
    public final CountDownLatch latch;

    public PendingListResult(List[] resultSlot, CountDownLatch latch) {
        this.resultSlot = resultSlot;
        this.latch = latch;
    }
}
