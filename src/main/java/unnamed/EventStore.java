/*
 * Adds nothing to EventRepository; its constructor passes all five arguments through unchanged.
 */
package unnamed;

import javax.inject.Provider;

/**
 * The event store as the existence checks read it; all its work is EventRepository's.
 */
public class EventStore extends EventRepository {
    public EventStore(BaseViewListener wallClock, BaseViewListener clock, EventStoreConfig config, SchemaManager schema, Provider packageName) {
        super(wallClock, clock, config, schema, packageName);
    }
}
