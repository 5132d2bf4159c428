package unnamed;

/**
 * The payload encoding named when a transport is requested (see Encoding).
 */
public interface PayloadEncoding {
}
