/*
 * Orders tasks by due time, so a sorted queue takes the earliest first.
 */
package unnamed;

/**
 * Task of an event loop that runs at a given time (in nanoseconds); the earlier one sorts first.
 */
public abstract class DelayedTaskBase implements Runnable, Comparable {
    public final long nanoTime;

    public DelayedTaskBase(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    @Override
    public int compareTo(Object other) {
        // Long.compare avoids the overflow a subtraction could give; comparing with a
        // non-DelayedTaskBase throws ClassCastException.
        return Long.compare(nanoTime, ((DelayedTaskBase) other).nanoTime);
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanoTime + ']';
    }
}
