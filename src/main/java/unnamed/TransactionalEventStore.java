/*
 * Contract through which the scheduler hands work to the store: run a DatabaseTask in a
 * transaction, or persist one event under a context.
 */
package unnamed;

/**
 * The event store as the scheduler sees it: it runs tasks in a transaction and stores events.
 */
public interface TransactionalEventStore {
    Object execute(DatabaseTask task);

    void persist(TransportContext context, TransportEvent event);
}
