/*
 * Limits concurrency by counting workers, not blocks. dispatch always queues the block, then
 * claims a worker slot under workerLock, and each worker drains the shared queue. A slot is
 * released only inside obtainTask, under the same lock, after which the queue is checked again, so
 * a block queued while the last worker stops is not left without a worker.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * A dispatcher that runs its blocks on another dispatcher with at most parallelism of them at
 * once. Blocks wait in a queue; each worker (BackgroundTask4 flag 17) takes blocks from it until
 * obtainTask finds it empty. runningWorkers counts the workers, changed under workerLock.
 */
public final class WorkerPool extends CoroutineDispatcher {
    public static final AtomicIntegerFieldUpdater<WorkerPool> runningWorkers =
            AtomicIntegerFieldUpdater.newUpdater(WorkerPool.class, "workerCount");
    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    public final Object workerLock = new Object();
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile int workerCount;

    public WorkerPool(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    /** Queues the block and starts a worker when fewer than parallelism run. */
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        synchronized (workerLock) {
            // Example: with parallelism 2 and two workers running, the block stays queued and one
            // of those workers takes it on its next obtainTask.
            if (workerCount >= parallelism) {
                return;
            }
            runningWorkers.incrementAndGet(this);
        }
        // The new worker takes its first block now. null means other workers already drained the
        // queue, and obtainTask has then released this slot again.
        Runnable task = obtainTask();
        if (task != null) {
            DispatcherUtil.dispatch(dispatcher, this, new BackgroundTask4(task, this, (byte) 17));
        }
    }

    /**
     * The next queued block. When the queue is empty the calling worker stops: it is no longer
     * counted and null is returned, unless a block arrived meanwhile.
     */
    public Runnable obtainTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (workerLock) {
                runningWorkers.decrementAndGet(this);
                if (queue.isEmpty()) {
                    return null;
                }
                // A block arrived between the poll and the decrement, so the worker takes its slot
                // back and loops to pick that block up.
                runningWorkers.incrementAndGet(this);
            }
        }
    }
}
