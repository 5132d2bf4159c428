/*
 * Adds nothing: the constructor passes all five arguments unchanged to EventStore, so it behaves
 * as a plain EventStore.
 */
package unnamed;

import javax.inject.Provider;

/**
 * The event store as ObjectHolder's factory role builds it, with KindClock clocks (wall clock, then
 * uptime clock).
 */
public final class SQLiteEventStore extends EventStore {
    public SQLiteEventStore(KindClock wallClock, KindClock clock, EventStoreConfig config, SchemaManager schema, Provider packageName) {
        super(wallClock, clock, config, schema, packageName);
    }
}
