/*
 * HostnameVerifier that asks the platform's default verifier on each call, so a later
 * HttpsURLConnection.setDefaultHostnameVerifier change also applies here.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {
    public PlatformHostnameVerifier() {}

    @Override
    public final boolean verify(final String hostname, final SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }

    public PlatformHostnameVerifier(int i) {}
}
