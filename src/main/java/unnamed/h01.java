package unnamed;

import java.util.List;

/**
 * A completed TLS handshake: protocol version, cipher suite, and the local and peer certificates.
 */
public final class h01 extends Handshake {
    public final lh3 tlsVersion;
    public final Dispatcher3 cipherSuite;
    public final List localCertificates;

    public h01(lh3 tlsVersion, Dispatcher3 cipherSuite, List localCertificates, g01 peerCertificates) {
        super(peerCertificates.certificates);
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.localCertificates = localCertificates;
    }
}
