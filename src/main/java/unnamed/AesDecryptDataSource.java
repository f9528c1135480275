/*
 * Decrypts an upstream ExoPlayer DataSource as it is read, using AES in CBC mode with a fixed key
 * and IV. open builds and initialises a decrypting Cipher, wraps the upstream in a stream for the
 * given DataSpec and layers a CipherInputStream over it; read then pulls plaintext from that
 * stream. URI, headers and transfer listeners are forwarded to the upstream unchanged, and close
 * drops the cipher stream and closes the upstream.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import androidx.annotation.Nullable;

public class AesDecryptDataSource implements com.google.android.exoplayer2.upstream.DataSource {

    @Nullable
    public CipherInputStream cipherInputStream;
    public final byte[] key;
    public final byte[] iv;
    public final com.google.android.exoplayer2.upstream.DataSource upstream;

    public AesDecryptDataSource(com.google.android.exoplayer2.upstream.DataSource upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public void close() throws IOException {
        if (this.cipherInputStream != null) {
            this.cipherInputStream = null;
            this.upstream.close();
        }
    }

    /**
     * Public and non-final, so a subclass can supply a different Cipher; open calls it again on
     * every open.
     */
    public Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        return Cipher.getInstance("AES/CBC/PKCS7Padding");
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        Objects.requireNonNull(transferListener);
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    @Nullable
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final long open(com.google.android.exoplayer2.upstream.DataSpec dataSpec) throws IOException {
        try {
            Cipher cipher = createCipher();
            SecretKeySpec secretKeySpec = new SecretKeySpec(this.key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(this.iv);
            try {
                // 2 == Cipher.DECRYPT_MODE
                cipher.init(2, secretKeySpec, ivParameterSpec);
                DataSourceInputStream inputStream = new DataSourceInputStream(this.upstream, dataSpec);
                // The cipher stream is stored before the wrapped stream is opened, so if opening
                // throws, close still sees a non-null stream and closes the upstream.
                this.cipherInputStream = new CipherInputStream(inputStream, cipher);
                inputStream.open();
                // Returns -1, the ExoPlayer value for an unknown length, because padding makes the
                // plaintext length differ from the upstream length.
                return -1L;
            } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
                ErrorReporter.report(e);
                // DataSource.open may only throw IOException, so checked crypto failures are
                // reported and then wrapped.
                throw new IOException(e);
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            ErrorReporter.report(e);
            throw new IOException(e);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // Throws NullPointerException if called before open or after close.
        Objects.requireNonNull(this.cipherInputStream);
        int read = this.cipherInputStream.read(buffer, offset, length);
        if (read < 0) {
            return -1;
        }
        return read;
    }
}
