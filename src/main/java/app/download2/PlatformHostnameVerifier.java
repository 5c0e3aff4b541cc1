/*
 * Hostname verifier that returns HttpsURLConnection's default verifier answer for every host and
 * session.
 */
package app.download2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 使用系统默认规则校验HOST
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
