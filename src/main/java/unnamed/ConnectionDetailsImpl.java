package unnamed;

/**
 * The network connection details of an upload request, as the request encoders are registered for
 * it; NetworkInfo is the value class.
 */
public abstract class ConnectionDetailsImpl extends ConnectionDetails {
}
