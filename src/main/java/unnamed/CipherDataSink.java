/*
 * Encrypts bytes on their way to another DataSink. open opens the upstream sink and starts a
 * StreamCipher for that data spec. write runs each byte range through the cipher and forwards the
 * ciphertext upstream. close drops the cipher before closing upstream. With a scratch buffer the
 * caller's array is left untouched; without one, it is encrypted in place.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import androidx.annotation.Nullable;

public final class CipherDataSink implements DataSink {
    @Nullable
    public final byte[] buffer;
    @Nullable
    public StreamCipher cipher;
    public final byte[] key;
    public final DataSink upstream;

    public CipherDataSink(byte[] key, DataSink dataSink) {
        this(key, dataSink, null);
    }

    @Override
    public void close() throws IOException {
        this.cipher = null;
        this.upstream.close();
    }

    @Override
    public void open(DataSpec dataSpec) throws IOException {
        this.upstream.open(dataSpec);
        // A fresh cipher is created on every open, keyed by key, a hash of dataSpec.i and the sum
        // b + g. A write before open or after close therefore fails the null check.
        this.cipher = new StreamCipher(1, this.key, CipherUtil.hash(dataSpec.i), dataSpec.b + dataSpec.g);
    }

    @Override
    public void write(byte[] data, int i, int i2) throws IOException {
        // With no scratch buffer, the caller's array is overwritten with ciphertext, so its
        // plaintext is gone after this call.
        if (this.buffer == null) {
            StreamCipher streamCipher = this.cipher;
            Util.checkNotNull(streamCipher);
            streamCipher.update(data, i, i2, data, i);
            this.upstream.write(data, i, i2);
            return;
        }
        // Encrypts into the buffer in chunks of at most buffer.length bytes, e.g. i2 = 10 with a
        // 4-byte buffer writes 4, 4, then 2 bytes upstream.
        for (int i3 = 0; i3 < i2; i3 += this.buffer.length) {
            byte[] chunk = this.buffer;
            int min = Math.min(i2 - i3, chunk.length);
            StreamCipher chunkCipher = this.cipher;
            Util.checkNotNull(chunkCipher);
            chunkCipher.update(data, i + i3, min, chunk, 0);
            this.upstream.write(chunk, 0, min);
        }
    }

    public CipherDataSink(byte[] key, DataSink dataSink, @Nullable byte[] buffer) {
        this.upstream = dataSink;
        this.key = key;
        this.buffer = buffer;
    }
}
