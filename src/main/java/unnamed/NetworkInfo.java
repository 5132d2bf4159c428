/*
 * Immutable pair of the decoded network type and mobile subtype. The null case matches
 * NetworkType.forNumber, which returns null for an unknown number.
 */
package unnamed;

/**
 * The network an event was logged on. Either part is null when the number stored with the event
 * names no known value.
 */
public final class NetworkInfo extends ConnectionDetailsImpl {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
}
