/*
 * Hostname verifier built with an integer mode; whatever the mode, it returns the platform default
 * verifier's answer for the given host and session.
 */
package app.download2;

import java.net.CookieManager;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class ModeHostnameVerifier implements HostnameVerifier {
    /**
     * Any int is accepted; values other than 0 and 1 take the default branch.
     */
    public final int mode;

    public ModeHostnameVerifier(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        switch (this.mode) {
            case 0: {
                CookieManager cookieManager = M3u8Parser.INSTANCE.getCookieManager();
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
            case 1: {
                CookieManager cookieManager = M3u8Parser.INSTANCE.getCookieManager();
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
            default:
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
