/*
 * Each constant carries a fixed network number, and forNumber maps a number back to its constant.
 */
package unnamed;

/**
 * Subtype of a mobile network, numbered as TelephonyManager numbers them; COMBINED stands for a
 * combination of networks.
 */
public enum MobileSubtype {
    UNKNOWN_MOBILE_SUBTYPE(0), GPRS(1), EDGE(2), UMTS(3), CDMA(4), EVDO_0(5), EVDO_A(6), RTT(7),
    HSDPA(8), HSUPA(9), HSPA(10), IDEN(11), EVDO_B(12), LTE(13), EHRPD(14), HSPAP(15), GSM(16),
    /**
     * COMBINED sits at 100, leaving 20 to 99 unused, so numbers are not contiguous and ordinals
     * cannot stand in for them.
     */
    TD_SCDMA(17), IWLAN(18), LTE_CA(19), COMBINED(100);

    public final int number;

    MobileSubtype(int number) {
        this.number = number;
    }

    /** The subtype with that number, or null when none has it. */
    public static MobileSubtype forNumber(int number) {
        // A linear scan, and values() builds a fresh array on each call. An unmatched number such
        // as 20 or -1 gives null, not UNKNOWN_MOBILE_SUBTYPE.
        for (MobileSubtype subtype : values()) {
            if (subtype.number == number) {
                return subtype;
            }
        }
        return null;
    }
}
