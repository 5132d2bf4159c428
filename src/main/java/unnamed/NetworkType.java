/*
 * Maps the platform's connectivity type numbers to constants in both directions: number gives the
 * int, and forNumber goes back.
 */
package unnamed;

/**
 * Type of the active network, numbered as ConnectivityManager numbers them; NONE when there is no
 * network.
 */
public enum NetworkType {
    MOBILE(0), WIFI(1), MOBILE_MMS(2), MOBILE_SUPL(3), MOBILE_DUN(4), MOBILE_HIPRI(5), WIMAX(6),
    BLUETOOTH(7), DUMMY(8), ETHERNET(9), MOBILE_FOTA(10), MOBILE_IMS(11), MOBILE_CBS(12),
    WIFI_P2P(13), MOBILE_IA(14), MOBILE_EMERGENCY(15), PROXY(16), VPN(17), NONE(-1);

    public final int number;

    NetworkType(int number) {
        this.number = number;
    }

    /** The type with that number, or null when none has it. */
    public static NetworkType forNumber(int number) {
        // Linear scan over all constants. forNumber(-1) gives NONE, and a number that no constant
        // has, such as 99, gives null.
        for (NetworkType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
