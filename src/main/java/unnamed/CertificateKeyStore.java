/*
 * Passes a stream and a string straight to KeyStoreSource; the second constructor ignores its int
 * argument, so both constructors build the same store, and every checked exception comes from the
 * superclass constructor.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class CertificateKeyStore extends KeyStoreSource {
    public CertificateKeyStore(InputStream inputStream, String str) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, IllegalArgumentException {
        super(inputStream, str);
    }

    public CertificateKeyStore(InputStream inputStream, String str, int i) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, IllegalArgumentException {
        super(inputStream, str);
    }
}
