/*
 * Static look-up that scans the TlsVersion values in declared order for an exact match on
 * javaName.
 */
package unnamed;

/**
 * Look-up of TLS versions by Java name.
 */
public final class TlsVersionLookup {
    /** The version named javaName; throws IllegalArgumentException for an unknown name. */
    public static TlsVersion a(String javaName) {
        for (TlsVersion version : TlsVersion.values()) {
            // equals is case-sensitive, so "tlsv1.2" is rejected; a null javaName matches nothing
            // and so throws.
            if (version.javaName.equals(javaName)) {
                return version;
            }
        }
        throw new IllegalArgumentException("Unexpected TLS version: " + javaName);
    }
}
