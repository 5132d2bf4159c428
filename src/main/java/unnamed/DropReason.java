/*
 * An enum of reasons, each paired with a fixed int; number, not the ordinal, is the value stored,
 * though here the two coincide.
 */
package unnamed;

/**
 * Why stored events were dropped without being sent, with the number kept in the store.
 */
public enum DropReason {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOAD(5),
    SERVER_ERROR(6);

    public final int number;

    DropReason(int number) {
        this.number = number;
    }
}
