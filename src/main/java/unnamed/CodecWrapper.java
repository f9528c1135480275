/*
 * Puts the buffer-level operations on an Android MediaCodec behind one interface, so callers can
 * configure, start, feed input, drain output, flush and shut down a codec without holding it
 * directly. getCodec still exposes the underlying instance, and secure input takes a
 * CryptoInfoHolder instead of a size.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;
import androidx.annotation.Nullable;

public interface CodecWrapper {
    void queueSecureInputBuffer(int index, int offset, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int flags);

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    void configure(@Nullable MediaFormat format, @Nullable Surface surface, @Nullable MediaCrypto crypto, int flags);

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat();

    MediaCodec getCodec();

    void flush();

    int dequeueInputBufferIndex();

    void shutdown();

    void start();
}
