/*
 * An X509TrustManager that hands every client and server certificate check to the platform's
 * default trust manager. That trust manager is found once, in the constructor. kind only changes
 * the check methods. With kind 0, both arguments go through ObjectChecks.checkNotNullParameter
 * before the checks are delegated. Any other kind passes them to the platform manager unchanged.
 * getAcceptedIssuers returns a new empty array for every kind. Construction throws
 * IllegalStateException when the factory fails or offers no X509TrustManager.
 */
package app.download2;

import checks.ObjectChecks;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManager implements X509TrustManager {
    /**
     * Selects the argument handling in the check methods: 0 runs the parameter checks first, and
     * any other value delegates directly.
     */
    public final int kind;
    private final X509TrustManager platformTrustManager;

    public PlatformTrustManager(int kind) {
        this.kind = kind;
        this.platformTrustManager = loadPlatformTrustManager();
    }

    // Certificate checks are handed to the system's default trust store.
    private static X509TrustManager loadPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the system's default trust store.
            factory.init((KeyStore) null);
            // Takes the first X509TrustManager the factory returns and ignores any others.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wraps the checked security exception so the constructor needs no throws clause.
            throw new IllegalStateException(e);
        }
        // Reached when the factory returned no X509TrustManager at all.
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        switch (this.kind) {
            case 0:
                ObjectChecks.checkNotNullParameter(chain, "chain");
                ObjectChecks.checkNotNullParameter(authType, "authType");
                // A CertificateException from the platform manager reaches the caller unchanged.
                this.platformTrustManager.checkClientTrusted(chain, authType);
                break;
            default:
                this.platformTrustManager.checkClientTrusted(chain, authType);
                break;
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        switch (this.kind) {
            case 0:
                ObjectChecks.checkNotNullParameter(chain, "chain");
                ObjectChecks.checkNotNullParameter(authType, "authType");
                this.platformTrustManager.checkServerTrusted(chain, authType);
                break;
            default:
                this.platformTrustManager.checkServerTrusted(chain, authType);
                break;
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        switch (this.kind) {
            case 0:
                // All three branches return a new, empty array, so kind makes no difference here.
                return new X509Certificate[0];
            case 1:
                return new X509Certificate[0];
            default:
                return new X509Certificate[0];
        }
    }
}
