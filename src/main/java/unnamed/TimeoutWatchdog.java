/*
 * Runs timeouts on one shared watchdog thread: enter schedules a task that sets timedOut and calls
 * closeTimedOutSocket once timeoutNanos have passed, and exit cancels that task and reports
 * whether it fired. Calls must pair enter, before the guarded operation, with exit after it;
 * exit(true) turns a fired timeout into the exception from newTimeoutException. timedOut is
 * volatile so that the watchdog thread's write is seen by the calling thread.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A deadline enforced by a watchdog thread: between enter and exit, once the timeout elapses,
 * closeTimedOutSocket runs (for example to close the socket that a blocked call is waiting on).
 */
public abstract class TimeoutWatchdog extends Deadline {
    /**
     * One daemon thread serves every instance, so overrides of closeTimedOutSocket delay the other
     * timeouts while they run, and the thread never keeps the process alive.
     */
    private static final ScheduledExecutorService WATCHDOG = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "Okio Watchdog");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> pending;
    private volatile boolean timedOut;

    /** Starts watching, when a timeout is set. */
    public final synchronized void enter() {
        // Cleared first so that a timeout from an earlier round does not carry over into this one.
        timedOut = false;
        // A timeout of zero or less schedules nothing, so exit then reports false.
        if (timeoutNanos > 0) {
            pending = WATCHDOG.schedule(() -> {
                timedOut = true;
                closeTimedOutSocket();
            }, timeoutNanos, TimeUnit.NANOSECONDS);
        }
    }

    /** Stops watching; true when the timeout fired in between. */
    public final synchronized boolean exit() {
        if (pending != null) {
            // Passing false lets a callback that is already running finish instead of being
            // interrupted.
            pending.cancel(false);
            pending = null;
        }
        return timedOut;
    }

    /** Stops watching and, when throwOnTimeout is set and the timeout fired, throws. */
    public final void exit(boolean throwOnTimeout) throws IOException {
        // exit() is always called here, so the watchdog is cancelled even when throwOnTimeout is
        // false.
        if (exit() && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    public final boolean isTimedOut() {
        return timedOut;
    }

    /** The exception reported for a timeout, with the given cause if not null. */
    public IOException newTimeoutException(IOException cause) {
        // InterruptedIOException is an IOException, so callers that catch IOException also see
        // timeouts.
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    /** Called on the watchdog thread when the timeout fires. */
    public void closeTimedOutSocket() {
    }
}
