/*
 * Mutable holder of one socket factory, which stays null until assigned.
 */
package unnamed;

import javax.net.ssl.SSLSocketFactory;

/** The TLS socket factory the app's HTTP stack uses for https connections (null: the default). */
public final class TlsSocketConfig {
    public SSLSocketFactory socketFactory;
}
