/*
 * Keeps a timeout for each wait and an optional absolute deadline, both in nanoseconds. Callers
 * poll throwIfReached between the steps of an operation.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Time limit of an I/O operation: a timeout for each wait and an optional deadline for the whole
 * operation. Neither is set at first; d never times out.
 */
public class Deadline {
    /** A deadline that is never reached. */
    public static final Deadline d = new Deadline();

    long timeoutNanos;
    boolean hasDeadline;
    long deadlineNanoTime;

    /** Sets the longest time one wait may take (0 for no limit). */
    public Deadline timeout(long timeout, TimeUnit unit) {
        // The timeout is stored in nanoseconds; for example, 2 SECONDS becomes 2,000,000,000.
        timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    /** Clears the deadline. */
    public Deadline a() {
        // a only clears the flag. deadlineNanoTime keeps its old value but is ignored while
        // hasDeadline is false.
        hasDeadline = false;
        return this;
    }

    /** Clears the timeout. */
    public Deadline b() {
        timeoutNanos = 0;
        return this;
    }

    /** Throws InterruptedIOException when the thread is interrupted or the deadline has passed. */
    public void throwIfReached() throws IOException {
        if (Thread.interrupted()) {
            // Thread.interrupted clears the flag, so it is set again before the throw and outer
            // code still sees the interrupt.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
        // The difference is compared with 0 instead of comparing the two times directly, so the
        // comparison stays correct if nanoTime wraps around.
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
