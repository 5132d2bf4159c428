package unnamed;

/**
 * Look-up of TLS versions by Java name.
 */
public final class kh3 {
    /** The version named javaName; throws IllegalArgumentException for an unknown name. */
    public static lh3 a(String javaName) {
        for (lh3 version : lh3.values()) {
            if (version.javaName.equals(javaName)) {
                return version;
            }
        }
        throw new IllegalArgumentException("Unexpected TLS version: " + javaName);
    }
}
