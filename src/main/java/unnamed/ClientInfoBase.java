package unnamed;

/**
 * The client details of an upload request, as the request encoders are registered for it;
 * ClientInfo is the value class.
 */
public abstract class ClientInfoBase extends ClientDetailsImpl {
}
