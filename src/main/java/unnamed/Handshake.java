/*
 * Stores the list as given and returns that same reference, so later changes to the list show
 * through the accessor.
 */
package unnamed;

import java.util.List;

/**
 * The TLS handshake of a connection, as far as checking the server goes: the certificates the
 * peer presented.
 */
public class Handshake {
    private final List peerCertificates;

    public Handshake(List peerCertificates) {
        this.peerCertificates = peerCertificates;
    }

    public final List peerCertificates() {
        return peerCertificates;
    }
}
