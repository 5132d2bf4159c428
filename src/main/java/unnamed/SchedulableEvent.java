package unnamed;

/**
 * An event that a transport schedules (its values are read as a Request2).
 */
public interface SchedulableEvent {
}
