/*
 * Sends an event to the backend registered under its context name, lets that backend enrich it,
 * and persists the result under a TransportContext built from the info. The callback is told null
 * on success or the exception on failure.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Schedules events of the transport runtime: the backend of the context stamps the event, the
 * event store keeps it until the uploader sends it, and the callback learns the outcome. A context
 * whose backend is unknown is refused.
 */
public final class EventScheduler implements UploadCoordinator {
    public final Executor executor;
    public final BackendRegistry registry;
    public final EventRecordBuilder workScheduler;
    public final TransactionalEventStore eventStore;
    public final TransactionalEventStore guard;

    public EventScheduler(Executor executor, BackendRegistry registry, EventRecordBuilder workScheduler, TransactionalEventStore eventStore, TransactionalEventStore guard) {
        this.executor = executor;
        this.registry = registry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    /** Runs on the caller's thread; transports call it on executor. */
    @Override
    public void schedule(TransportInfo context, TransportEvent event, ScheduleCallback callback) {
        try {
            // A missing backend is reported to the callback as an IllegalArgumentException;
            // nothing is stored and nothing is thrown.
            Backend backend = registry.findBackend(context.name);
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered", context.name);
                Log.w(TransportLogger.tagFor("DefaultScheduler"), message);
                callback.onSchedule(new IllegalArgumentException(message));
                return;
            }
            // The priority must be a Priority instance. Any other EventPriority fails the cast,
            // and the catch below reports it.
            eventStore.persist(new TransportContext(context.name, context.extras, (Priority) context.priority), backend.enrich(event));
            callback.onSchedule(null);
        } catch (Exception e) {
            TransportLogger.logError(e, "DefaultScheduler", "Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }
}
