package unnamed;

/**
 * The device details of an upload request, as the request encoders are registered for it;
 * AndroidClientInfo is the value class.
 */
public abstract class AndroidClientInfoBase extends DeviceDetailsImpl {
}
