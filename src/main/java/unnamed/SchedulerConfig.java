/*
 * Immutable pair. values is a raw Map, so its key and value types are not checked here.
 */
package unnamed;

import java.util.Map;

/**
 * Scheduling configuration of upload jobs: the clock and the delay settings of every priority.
 */
public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
