package unnamed;

/**
 * An HTTP/2 error code that ends a stream or a connection (the values are zm0's).
 */
public interface ErrorCode {
}
