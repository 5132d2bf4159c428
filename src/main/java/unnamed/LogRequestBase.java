package unnamed;

/**
 * The log request of an upload request, as the request encoders are registered for it; LogRequest
 * is the value class.
 */
public abstract class LogRequestBase extends RequestEntryImpl {
}
