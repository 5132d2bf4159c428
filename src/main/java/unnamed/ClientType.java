/*
 * Each constant carries its number in a field, e.g. 23 for ANDROID_FIREBASE and 0 for UNKNOWN.
 */
package unnamed;

/**
 * The kind of client that sends a log request, with its wire number.
 */
public enum ClientType {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    public final int number;

    ClientType(int number) {
        this.number = number;
    }
}
