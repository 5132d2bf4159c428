/*
 * Order: OK, then transient, then the two refusals for good.
 */
package unnamed;

/**
 * Outcome of sending a batch: sent, worth retrying later, or refused for good (the payload alone,
 * or the whole request).
 */
public enum ResponseCode {
    OK,
    TRANSIENT_ERROR,
    FATAL_ERROR,
    INVALID_PAYLOAD
}
