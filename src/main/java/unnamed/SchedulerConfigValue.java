/*
 * Immutable value. Both delays are in milliseconds, and flags is a raw Set, so its element type is
 * not checked.
 */
package unnamed;

import java.util.Set;

/**
 * How a work-scheduler priority is delayed: the base delay, the longest allowed delay (both ms)
 * and the device conditions an upload job waits for.
 */
public final class SchedulerConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public SchedulerConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
