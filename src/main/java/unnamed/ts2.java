package unnamed;

import javax.inject.Provider;

/**
 * The event store as ObjectHolder's factory role builds it, with y53 clocks (wall clock, then
 * uptime clock).
 */
public final class ts2 extends EventStore {
    public ts2(y53 wallClock, y53 clock, tk config, qv2 schema, Provider packageName) {
        super(wallClock, clock, config, schema, packageName);
    }
}
