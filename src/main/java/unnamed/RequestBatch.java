package unnamed;

/**
 * The batch of log requests of an upload request, as the request encoders are registered for it;
 * BatchedLogRequest is the value class.
 */
public abstract class RequestBatch {
}
