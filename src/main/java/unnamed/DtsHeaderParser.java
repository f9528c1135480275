package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Parses DTS headers.
 */
public final class DtsHeaderParser {

  public static final int MAX_BIT_RATE_BYTES = 192000;
  public static final int MAX_DTS_BIT_RATE = 2250000;
  public static final int SYNC_WORD_CORE_BE = 0x7FFE8001;
  public static final int SYNC_WORD_CORE_14B_BE = 0x1FFFE800;
  public static final int SYNC_WORD_CORE_LE = 0xFE7F0180;
  public static final int SYNC_WORD_CORE_14B_LE = 0xFF1F00E8;
  public static final byte SYNC_BYTE_BE = (byte) 0x7F;
  public static final byte SYNC_BYTE_14B_BE = (byte) 0x1F;
  public static final byte SYNC_BYTE_LE = (byte) 0xFE;
  public static final byte SYNC_BYTE_14B_LE = (byte) 0xFF;
  public static final int[] CHANNEL_COUNTS =
      new int[] { 1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8 };
  public static final int[] SAMPLE_RATES =
      new int[] {
          -1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1
      };
  public static final int[] BIT_RATES = new int[] { 64, 112, 128, 192, 224, 256, 384, 448, 512,
      640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072,
      3840, 4096, 6144, 7680 };

  /**
   * Returns the DTS format given {@code frameData}.
   *
   * @param frameData   The frame data, starting with the DTS SYNC word.
   * @param trackId     The track identifier to set on the format, or null.
   * @param language    The language to set on the format, or null.
   * @param drmInitData {@link DrmInitData} to be included in the format, or null.
   * @return The DTS format parsed from data in the header.
   */
  public static Format createDtsFormat(
      byte[] frameData,
      @sha String trackId,
      @sha String language,
      @sha DrmInitData drmInitData) {
    // Every field read below assumes the 16-bit big endian layout that unpackHeaderBits produces,
    // whatever the input encoding.
    BitReader bit = unpackHeaderBits(frameData);

    // Skip to the AMODE field
    bit.skipBits(60);

    // Obtain audio channel count from AMODE field
    int audioMode = bit.readBits(6);
    // AMODE has 6 bits (0..63) but the table has only 16 entries, so modes 16..63 give
    // Format.NO_VALUE.
    int channelCount =
        audioMode < CHANNEL_COUNTS.length ? CHANNEL_COUNTS[audioMode] : Format.NO_VALUE;

    // Determine sample rate
    int sampleRateIndex = bit.readBits(4);
    // The 4-bit index always falls inside the 16-entry table, but reserved codes yield -1 as the
    // sample rate.
    int sampleRate = SAMPLE_RATES[sampleRateIndex];

    // Map bit rate
    int bitRateIndex = bit.readBits(5);
    int bps;
    // The 5-bit index can reach 31, while the table has 29 entries, so indexes 29..31 give
    // Format.NO_VALUE.
    if (bitRateIndex >= BIT_RATES.length) {
      bps = Format.NO_VALUE;
    } else {
      // For example, index 15 gives 1536 * 1000 / 2 = 768000.
      int bitRateBytes = BIT_RATES[bitRateIndex] * 1000 / 2; // DTS measures bit rate by words
      bps = bitRateBytes;
    }

    // Skip to the LFF field
    bit.skipBits(10);
    // Check if Low Frequency Effect channel is present
    int lfeFlag = bit.readBits(2);
    // Any nonzero 2-bit LFF value adds one channel, but only when the channel count is known.
    if (channelCount != Format.NO_VALUE) {
      channelCount += (lfeFlag > 0) ? 1 : 0;
    }

    // Create new instance of a format object
    Format.b builder = new Format.b();
    builder.a = trackId;
    builder.k = "audio/vnd.dts";
    builder.f = bps;
    builder.x = channelCount;
    builder.y = sampleRate;
    builder.n = drmInitData;
    builder.c = language;
    return builder.E();
  }

  /**
   * Unpack little endian and 14 bit encoded header bytes into a bit resolution accessor.
   *
   * @param header Packed, 'raw' frame data.
   * @return A {@link BitReader} containing unpacked header data.
   */
  public static BitReader unpackHeaderBits(byte[] header) {
    // Special case for 16 bit big endian first byte: no unpacking necessary
    if (header[0] == SYNC_BYTE_BE) {
      // No copy is taken on this path, unlike the other encodings, so the reader works over the
      // caller's array.
      return new BitReader(header, header.length);
    }

    // Copy data to prevent mutation
    byte[] headerData = Arrays.copyOf(header, header.length);

    // Initial corrections for little endian streams
    if (isLittleEndianSync(headerData)) {
      // Swapping byte pairs turns FE 7F 01 80 into 7F FE 80 01 and FF 1F 00 E8 into 1F FF E8 00.
      // The 14-bit LE case then takes the 14-bit BE path below. With an odd length, the last byte
      // is left unswapped.
      for (int i = 0; i < headerData.length - 1; i += 2) {
        byte swap = headerData[i];
        headerData[i] = headerData[i + 1];
        headerData[i + 1] = swap;
      }
    }

    BitReader buf = new BitReader(headerData, headerData.length);

    // Re-pack a 14 bit sample into the 16 bit form
    if (headerData[0] == SYNC_BYTE_14B_BE) {
      // The reader and writer share one array. The writer advances 14 bits for every 16 bits read,
      // so it never overtakes unread data.
      BitReader buf2 = new BitReader(headerData, headerData.length);
      while (buf2.bitsLeft() >= 16) {
        buf2.skipBits(2);
        buf.putInt(buf2.readBits(14), 14);
      }
    }
    // This rewinds to bit 0 for the caller. The bits after the repacked data keep their old
    // values.
    buf.reset(headerData, headerData.length);

    return buf;
  }

  public static boolean isLittleEndianSync(byte[] header) {
    // Only the first byte is checked.
    return header[0] == SYNC_BYTE_LE || header[0] == SYNC_BYTE_14B_LE;
  }

  /**
   * Does this 4 byte sequence contain a DTS Sync Word?
   * @param sample A sequence of 4 bytes
   * @return Is sample[0..3] a DTS Sync Word?
   */
  public static boolean isSyncWord(int sample) {
    // Matches any of the four core sync encodings.
    return sample == SYNC_WORD_CORE_BE ||
        sample == SYNC_WORD_CORE_LE ||
        sample == SYNC_WORD_CORE_14B_BE ||
        sample == SYNC_WORD_CORE_14B_LE;
  }

  /**
   * Obtain how many audio samples of a DTS (core) stream are in buffer {@code buffer}.
   * @param buffer A {@link ByteBuffer} containing at least one complete DTS frame, starting at
   *               the beginning of A DTS SYNC WORD.
   * @return The amount of PCM audio samples represented by this DTS frame.
   */
  public static int parseSampleCount(ByteBuffer buffer) {
    // Offsets are absolute from the current position, so the buffer position is not advanced.
    int index = buffer.position();
    int nblksHigh;
    int nblksLow;
    // Any first byte other than FE, FF or 1F is read as 16-bit big endian.
    if (buffer.get(index) == (byte)0xFE) {
      // LE 16
      nblksHigh = (buffer.get(index + 5) & 0x01) << 6;
      nblksLow = (buffer.get(index + 4) & 0xFC) >> 2;
    } else if (buffer.get(index) == (byte)0xFF) {
      // LE 14
      nblksHigh = (buffer.get(index + 4) & 0x07) << 4;
      nblksLow = (buffer.get(index + 7) & 0x3C) >> 2;
    } else if (buffer.get(index) == (byte)0x1F) {
      // BE 14
      nblksHigh = (buffer.get(index + 5) & 0x07) << 4;
      nblksLow = (buffer.get(index + 6) & 0x3C) >> 2;
    } else {
      // BE 16
      nblksHigh = (buffer.get(index + 4) & 0x01) << 6;
      nblksLow = (buffer.get(index + 5) & 0xFC) >> 2;
    }
    // NBLKS is 7 bits, so blocks range from 1 to 128 and the result ranges from 32 to 4096. For
    // example, NBLKS 15 gives 16 * 32 = 512 samples.
    int blocks = 1 + (nblksHigh | nblksLow);
    return 32 * blocks;
  }

  /**
   * Obtain how many audio samples of a DTS (core) stream are in byte array {@code frameData}.
   * @param frameData A byte array containing at least one complete DTS frame.
   * @return The amount of PCM audio samples represented by this DTS frame.
   */
  public static int getSampleCount(byte[] frameData) {
    int nblksHigh;
    int nblksLow;
    // Offsets assume frameData[0] is the first sync byte. Unknown first bytes fall through to
    // 16-bit big endian.
    if (frameData[0] == (byte)0xFE) {
      // LE 16
      nblksHigh = (frameData[5] & 0x01) << 6;
      nblksLow = (frameData[4] & 0xFC) >> 2;
    } else if (frameData[0] == (byte)0xFF) {
      // LE 14
      nblksHigh = (frameData[4] & 0x07) << 4;
      nblksLow = (frameData[7] & 0x3C) >> 2;
    } else if (frameData[0] == (byte)0x1F) {
      // BE 14
      nblksHigh = (frameData[5] & 0x07) << 4;
      nblksLow = (frameData[6] & 0x3C) >> 2;
    } else {
      // BE 16
      nblksHigh = (frameData[4] & 0x01) << 6;
      nblksLow = (frameData[5] & 0xFC) >> 2;
    }
    // NBLKS 15 gives 16 blocks, so 512 samples.
    int blocks = 1 + (nblksHigh | nblksLow);
    return 32 * blocks;
  }

  /**
   * Inspects {@code frameData} to calculate frame size. Both 14 bit and 16 bit streams are
   * supported.
   * @param frameData the frame data which to inspect.
   * @return the size of the given frame.
   */
  public static int parseFrameSize(byte[] frameData) {
    int frameSize;
    boolean is14Bit = false;

    // FSIZE is 14 bits, spread over bytes whose positions depend on the encoding.
    if (frameData[0] == (byte)0xFE) {
      // LE 16
      frameSize = ((frameData[4] & 0x3) << 12) | ((frameData[7] & 0xFF) << 4) |
          ((frameData[6] & 0xF0) >> 4);
    } else if (frameData[0] == (byte)0xFF) {
      // LE 14
      is14Bit = true;
      frameSize = ((frameData[7] & 0x3) << 12) | ((frameData[6] & 0xFF) << 4) |
          ((frameData[9] & 0x3C) >> 2);
    } else if (frameData[0] == (byte)0x1F) {
      // BE 14
      is14Bit = true;
      frameSize = ((frameData[6] & 0x3) << 12) | ((frameData[7] & 0xFF) << 4) |
          ((frameData[8] & 0x3C) >> 2);
    } else {
      // BE 16
      frameSize = ((frameData[5] & 0x3) << 12) | ((frameData[6] & 0xFF) << 4) |
          ((frameData[7] & 0xF0) >> 4);
    }

    // The field is one less than the size, so the result ranges from 1 to 16384.
    frameSize++;

    // Integer division truncates. For example, 1024 gives 16384 / 14 = 1170, and the maximum 16384
    // gives 18724, which is far from overflow.
    if (is14Bit) {
      // In a 14 bit stream every 16 bit word carries only 14 bits of data.
      frameSize = 16 * frameSize / 14;
    }

    return frameSize;
  }
}
