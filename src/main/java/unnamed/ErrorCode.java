/*
 * Gives shorter names to four Http2ErrorCode constants. Each field is the enum constant itself, so
 * == comparisons with it hold.
 */
package unnamed;

/**
 * An HTTP/2 error code that ends a stream or a connection (the values are Http2ErrorCode's).
 */
public interface ErrorCode {
    Http2ErrorCode NO_ERROR = Http2ErrorCode.NO_ERROR;
    Http2ErrorCode PROTOCOL_ERROR = Http2ErrorCode.PROTOCOL_ERROR;
    Http2ErrorCode INTERNAL_ERROR = Http2ErrorCode.INTERNAL_ERROR;
    Http2ErrorCode CANCEL = Http2ErrorCode.CANCEL;
}
