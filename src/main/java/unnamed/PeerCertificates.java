/*
 * Immutable holder for a certificate list, which is stored exactly as given.
 */
package unnamed;

import java.util.List;

/**
 * Holds the peer certificates read from a TLS session.
 */
public final class PeerCertificates {
    public final List certificates;

    public PeerCertificates(List certificates) {
        this.certificates = certificates;
    }
}
