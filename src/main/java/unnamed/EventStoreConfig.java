/*
 * Holds the two fixed limits that the event store reads.
 */
package unnamed;

/**
 * Limits of the event store: the most bytes its database may take (further events are dropped) and
 * how many events one upload batch loads. f is the default.
 */
public final class EventStoreConfig {
    /**
     * The default allows 10,485,760 bytes of storage and loads batches of 200 events.
     */
    public static final EventStoreConfig f = new EventStoreConfig(10L * 1024 * 1024, 200);
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
    }
}
