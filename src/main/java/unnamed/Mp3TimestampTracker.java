/*
 * Computes presentation timestamps for MPEG audio buffers from a running count of decoded samples
 * instead of each buffer's own time. The first frame fixes the start time, each later buffer gets
 * that start plus the duration of the samples counted before it, and reset clears the count for a
 * new stream. Once a frame header fails to parse, buffers keep their own timestamps until reset.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.nio.ByteBuffer;

public final class Mp3TimestampTracker {
    public static final long DECODER_DELAY = 529;
    public static final String TAG = "C2Mp3TimestampTracker";
    public long sampleCount;
    public long startTimeUs;
    public boolean invalidHeader;

    public Mp3TimestampTracker() {
    }

    public final long samplesToUs(Format format) {
        // Integer division truncates: 1152 samples at 44100 Hz give 1152000000 / 44100 = 26122 µs.
        return (this.sampleCount * 1000000) / ((long) format.sampleRate);
    }

    public void reset() {
        this.sampleCount = 0;
        this.startTimeUs = 0;
        this.invalidHeader = false;
    }

    public long getTimestampUs(Format format, SampleBuffer buffer) {
        // This flag stays set until reset, so one bad header makes the tracker pass buffer times
        // through from then on.
        if (this.invalidHeader) {
            return buffer.timeUs;
        }
        ByteBuffer byteBuffer = buffer.data;
        // getClass serves as a null check, throwing NullPointerException if the buffer has no
        // data.
        byteBuffer.getClass();
        // Reads the 4-byte MPEG audio frame header.
        int i2 = 0;
        // Absolute get calls build a big-endian int from bytes 0 to 3 without moving the buffer's
        // position.
        for (int i3 = 0; i3 < 4; i3++) {
            i2 = (i2 << 8) | (byteBuffer.get(i3) & 255);
        }
        int frameSampleCount = MpegAudioHeaders.parseSampleCount(i2);
        if (frameSampleCount == -1) {
            this.invalidHeader = true;
            Logger.warn(TAG, "MPEG audio header is invalid.");
            return buffer.timeUs;
        }
        // A zero count marks the first frame. Its time becomes the start, and the count starts at
        // the frame's samples minus 529, so a 1152-sample frame leaves 623.
        if (this.sampleCount == 0) {
            this.startTimeUs = buffer.timeUs;
            this.sampleCount = ((long) frameSampleCount) - 529;
            return this.startTimeUs;
        }
        // The offset is taken before this frame's samples are added, so the result marks where
        // this frame begins; with 623 samples counted at 44100 Hz, the second frame gets start +
        // 14126 µs.
        long samplesToUs = samplesToUs(format);
        this.sampleCount += (long) frameSampleCount;
        return this.startTimeUs + samplesToUs;
    }

    public Mp3TimestampTracker(int i) {
    }
}
