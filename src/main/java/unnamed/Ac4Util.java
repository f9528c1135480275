/*
 * Reads and writes AC-4 sync frame headers. parseSyncFrame reads a header bit by bit to get frame
 * size, sample rate and samples per frame. getAc4SampleCount feeds it the first 16 bytes of a
 * ByteBuffer, and parseFrameSize repeats only the size arithmetic on raw bytes.
 * writeSyncFrameHeader emits the 7-byte form whose 0xFFFF escape makes both size readers take a
 * 24-bit size. createFormat builds an audio Format from one stream header byte.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Ac4Util {
    public static final int AC40_SYNCWORD = 44096;
    public static final int AC41_SYNCWORD = 44097;
    public static final int CHANNEL_COUNT = 2;
    public static final int MAX_BITRATE = 336000;
    public static final int SIMPLE_HEADER_SIZE = 7;
    public static final int SYNC_FRAME_HEADER_SIZE = 16;
    /**
     * Samples per frame, indexed by the 4-bit rate field in parseSyncFrame; indexes 14 and 15 fall
     * outside the table and give a sample count of 0.
     */
    public static final int[] FRAME_DURATION_TABLE = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    /**
     * Values from one parsed header; frameSize includes the header bytes, and parseSyncFrame
     * always sets channelCount to 2.
     */
    public static final class SyncFrame {
        public final int channelCount;
        public final int frameSize;
        public final int presentations;
        public final int sampleCount;
        public final int sampleRate;

        public SyncFrame(int presentations, int channelCount, int sampleRate, int frameSize, int sampleCount) {
            this.presentations = presentations;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }
    }

    public static void writeSyncFrameHeader(int i, ExpGolombReader expGolombReader) {
        expGolombReader.ensureCapacity(7);
        byte[] bArr = expGolombReader.data;
        // Bytes 0-1 are AC40_SYNCWORD big-endian and bytes 2-3 are 0xFFFF, so the size is read
        // from the next 24 bits; e.g. i = 1000 puts 0x00 0x03 0xE8 in bytes 4-6.
        bArr[0] = -84;
        bArr[1] = 64;
        bArr[2] = -1;
        bArr[3] = -1;
        bArr[4] = (byte) ((i >> 16) & 255);
        bArr[5] = (byte) ((i >> 8) & 255);
        bArr[6] = (byte) (i & 255);
    }

    public static Format createFormat(ExpGolombReader expGolombReader, String str, String str2, @MaybeNull DrmInitData drmInitData) {
        int i;
        // Skips one byte and tests bit 5 of the next: set gives 48000 Hz, clear gives 44100 Hz, so
        // the reader needs at least two bytes.
        expGolombReader.skipBytes(1);
        if (((expGolombReader.readUnsignedByte() & 32) >> 5) == 1) {
            i = 48000;
        } else {
            i = 44100;
        }
        Format.b bVar = new Format.b();
        bVar.a = str;
        bVar.k = "audio/ac4";
        bVar.x = 2;
        bVar.y = i;
        bVar.n = drmInitData;
        bVar.c = str2;
        return bVar.E();
    }

    public static int getAc4SampleCount(ByteBuffer byteBuffer) {
        byte[] bArr = new byte[16];
        int position = byteBuffer.position();
        // Copies SYNC_FRAME_HEADER_SIZE bytes and restores the position, leaving the caller's
        // buffer unmoved; fewer than 16 remaining bytes make get throw BufferUnderflowException.
        byteBuffer.get(bArr);
        ((Buffer) byteBuffer).position(position);
        return parseSyncFrame(new BitReader(bArr, 16)).sampleCount;
    }

    public static SyncFrame parseSyncFrame(BitReader bitReader) {
        int readBits;
        int readBits2 = bitReader.readBits(16);
        int readBits3 = bitReader.readBits(16);
        // A 16-bit size of 0xFFFF means a 24-bit size follows, which grows the header from 4 to 7
        // bytes, and AC41_SYNCWORD adds 2 more; e.g. size 500 with AC41 gives frameSize 506.
        if (readBits3 == 65535) {
            readBits3 = bitReader.readBits(24);
            readBits = 7;
        } else {
            readBits = 4;
        }
        int i = readBits3 + readBits;
        if (readBits2 == 44097) {
            i += 2;
        }
        int readBits4 = bitReader.readBits(2);
        // A value of 3 is extended by readVariableLengthInt using 2-bit groups.
        if (readBits4 == 3) {
            readBits4 += readVariableLengthInt(bitReader, 2);
        }
        // Kept for the sample-count adjustment below, where it is taken modulo 5.
        int readBits5 = bitReader.readBits(10);
        // These fields are only skipped, so the reader lands on the sample-rate bit.
        if (bitReader.readBit()) {
            if (bitReader.readBits(3) > 0) {
                bitReader.skipBits(2);
            }
        }
        int i2 = 48000;
        if (!bitReader.readBit()) {
            i2 = 44100;
        }
        int readBits6 = bitReader.readBits(4);
        int i3 = 0;
        // At 44100 Hz only index 13 yields a count; any other index leaves 0.
        if (i2 == 44100 && readBits6 == 13) {
            i3 = FRAME_DURATION_TABLE[readBits6];
        } else if (i2 == 48000) {
            int[] iArr2 = FRAME_DURATION_TABLE;
            if (readBits6 < iArr2.length) {
                int i4 = iArr2[readBits6];
                // Indexes 3, 8 and 11 gain one sample at certain positions of a 5-frame cycle;
                // e.g. index 3 (1601) with counter 6 gives 6 % 5 = 1 and so 1602, and index 8
                // (800) with counter 4 gives 801.
                int i5 = readBits5 % 5;
                if (i5 == 1 || i5 == 3) {
                    if (readBits6 == 3 || readBits6 == 8) {
                        i4++;
                    }
                } else if (i5 == 2) {
                    if (readBits6 == 8 || readBits6 == 11) {
                        i4++;
                    }
                } else if (i5 == 4) {
                    if (readBits6 == 3 || readBits6 == 8 || readBits6 == 11) {
                        i4++;
                    }
                }
                i3 = i4;
            }
        }
        return new SyncFrame(readBits4, 2, i2, i, i3);
    }

    /**
     * Takes i as the sync word and applies the size rules of parseSyncFrame to raw bytes. Returns
     * -1 for fewer than 7 bytes, even when the 4-byte form would apply. E.g. bytes 2-3 of 0x01
     * 0x00 with AC41_SYNCWORD give 256 + 4 + 2 = 262.
     */
    public static int parseFrameSize(byte[] bArr, int i) {
        int length = bArr.length;
        int i2 = 7;
        if (length < 7) {
            return -1;
        }
        int i3 = ((bArr[2] & 255) << 8) | (bArr[3] & 255);
        if (i3 == 65535) {
            i3 = ((bArr[5] & 255) << 8) | ((bArr[4] & 255) << 16) | (bArr[6] & 255);
        } else {
            i2 = 4;
        }
        if (i == 44097) {
            i2 += 2;
        }
        return i3 + i2;
    }

    /**
     * Adds i-bit groups while the flag bit after each group is 1, adding one and shifting left
     * before the next group; e.g. i = 2 with groups 1 then 2 and flags 1 then 0 gives (1 + 1) << 2
     * = 8, then 8 + 2 = 10.
     */
    public static int readVariableLengthInt(BitReader bitReader, int i) {
        int i2 = 0;
        while (true) {
            i2 += bitReader.readBits(i);
            if (!bitReader.readBit()) {
                return i2;
            }
            i2 = (i2 + 1) << i;
        }
    }
}
