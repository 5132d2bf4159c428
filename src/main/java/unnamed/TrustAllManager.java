/*
 * Each check goes to the JSSE default X509 trust manager, looked up once per instance when the
 * field initializes. If no such manager can be obtained, every client and server check throws
 * CertificateException and the accepted-issuer list is empty. No chain is accepted without
 * validation.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Validates certificate chains against the platform's default trust store.
public final class TrustAllManager implements X509TrustManager {
    private final X509TrustManager platformTrustManager = platformDefault();

    private static X509TrustManager platformDefault() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            // Returns the first X509 manager the factory offers. Null means none was offered or
            // the lookup failed.
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            return null;
        }
        return null;
    }

    /**
     * Turns a missing platform manager into a CertificateException, so a check fails instead of
     * passing.
     */
    private X509TrustManager requirePlatform() throws CertificateException {
        if (platformTrustManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        return platformTrustManager;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        requirePlatform().checkClientTrusted(x509CertificateArr, str);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        requirePlatform().checkServerTrusted(x509CertificateArr, str);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager == null ? new X509Certificate[0] : platformTrustManager.getAcceptedIssuers();
    }
}
