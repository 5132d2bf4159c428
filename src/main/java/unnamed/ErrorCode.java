package unnamed;

/**
 * An HTTP/2 error code that ends a stream or a connection (the values are zm0's).
 */
public interface ErrorCode {
    zm0 NO_ERROR = zm0.NO_ERROR;
    zm0 PROTOCOL_ERROR = zm0.PROTOCOL_ERROR;
    zm0 INTERNAL_ERROR = zm0.INTERNAL_ERROR;
    zm0 CANCEL = zm0.CANCEL;
}
