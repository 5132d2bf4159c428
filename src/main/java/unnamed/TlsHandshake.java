/*
 * Handshake subclass that adds the TLS version, cipher suite and local certificates, and passes
 * the peer list taken from peerCertificates to the Handshake constructor.
 */
package unnamed;

import java.util.List;

/**
 * A completed TLS handshake: protocol version, cipher suite, and the local and peer certificates.
 */
public final class TlsHandshake extends Handshake {
    public final TlsVersion tlsVersion;
    public final Dispatcher3 cipherSuite;
    public final List localCertificates;

    public TlsHandshake(TlsVersion tlsVersion, Dispatcher3 cipherSuite, List localCertificates, PeerCertificates peerCertificates) {
        // peerCertificates must be non-null, because its field is read before anything else is
        // stored.
        super(peerCertificates.certificates);
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.localCertificates = localCertificates;
    }
}
