package unnamed;

import java.util.Map;

/**
 * Scheduling configuration of upload jobs: the clock and the delay settings of every priority.
 */
public final class zk {
    public final Clock clock;
    public final Map values;

    public zk(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
