/*
 * One-method contract in which the callback, not a return value, reports the scheduling outcome.
 */
package unnamed;

/**
 * Schedules an event of a transport context for upload and tells the callback the outcome.
 */
public interface UploadCoordinator {
    void schedule(TransportInfo context, TransportEvent event, ScheduleCallback callback);
}
