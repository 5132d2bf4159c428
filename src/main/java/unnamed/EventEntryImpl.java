package unnamed;

/**
 * The log event of an upload request, as the request encoders are registered for it; LogEntry is
 * the value class.
 */
public abstract class EventEntryImpl extends EventEntry {
}
