/*
 * Checks a TLS host name against the first peer certificate, returning true when
 * CertificateHostnames.check completes and false, after logging the message, when an SSLException
 * is thrown; the int constructor ignores its argument.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class CertificateHostnameVerifier implements HostnameVerifier {
    public CertificateHostnameVerifier() {
    }

    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        try {
            // Only index 0 is checked; an unverified peer makes getPeerCertificates throw
            // SSLPeerUnverifiedException, a subclass of SSLException, which lands in the catch.
            X509Certificate x509Certificate = (X509Certificate) sSLSession.getPeerCertificates()[0];
            x509Certificate.getSubjectDN().getName();
            CertificateHostnames.check(str, x509Certificate, true);
            return true;
        } catch (SSLException e2) {
            AppLog.log("", "SSLException : " + e2.getMessage());
            return false;
        }
    }

    public CertificateHostnameVerifier(int i) {
    }
}
