/*
 * TLS versions listed from newest to oldest, each carrying the protocol name used by Java's SSL
 * APIs; Companion gives look-up by that name.
 */
package unnamed;

/**
 * TLS protocol versions, by their Java names (see TlsVersionLookup for look-up).
 */
public enum TlsVersion {
    TLS_1_3("TLSv1.3"), TLS_1_2("TLSv1.2"), TLS_1_1("TLSv1.1"), TLS_1_0("TLSv1"), SSL_3_0("SSLv3");

    public static final TlsVersionLookup Companion = new TlsVersionLookup();

    public final String javaName;

    TlsVersion(String javaName) {
        this.javaName = javaName;
    }
}
