/*
 * Deferred supplier of a certificate list. On invoke it passes the address host and the
 * handshake's peer certificates to the pinner's certificate database and returns that database's
 * check result. All three inputs are captured at construction and read only when invoke runs.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

public final class CertificateChainSupplier extends Lambda implements Function0<List<Certificate>> {
	final Address address;
	final CertificatePinner certificatePinner;
	final Handshake unverifiedHandshake;

	public CertificateChainSupplier(CertificatePinner certificatePinner, Handshake unverifiedHandshake, Address address) {
		super(0);
		this.certificatePinner = certificatePinner;
		this.unverifiedHandshake = unverifiedHandshake;
		this.address = address;
	}

	@Override
	public final List<Certificate> invoke() {
		ValueUtils database = this.certificatePinner.certDatabase;
		// With no database, reportNull is called, and if it returns, throw null raises a
		// NullPointerException.
		if (database == null) {
			ValueUtils.reportNull();
			throw null;
		}
		List peerCertificates = this.unverifiedHandshake.peerCertificates();
		return database.check(this.address.url.host, peerCertificates);
	}
}
