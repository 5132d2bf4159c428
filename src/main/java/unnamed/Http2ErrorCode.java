/*
 * The wire numbers have gaps, so httpCode, not ordinal(), gives the value to send.
 */
package unnamed;

/**
 * HTTP/2 error codes, with their numbers on the wire.
 */
public enum Http2ErrorCode implements ErrorCode {
    NO_ERROR(0), PROTOCOL_ERROR(1), INTERNAL_ERROR(2), FLOW_CONTROL_ERROR(3), REFUSED_STREAM(7), CANCEL(8);

    public final int httpCode;

    Http2ErrorCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
