/*
 * Holds only the certDatabase reference it is given; no checking happens in this class itself.
 */
package unnamed;

/**
 * Pins for server certificates, checked against the chain that certDatabase builds and cleans.
 */
public final class CertificatePinner {
    public final ValueUtils certDatabase;

    public CertificatePinner(ValueUtils certDatabase) {
        this.certDatabase = certDatabase;
    }
}
