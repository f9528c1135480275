package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import androidx.annotation.Nullable;

/**
 * Static helpers that read the FLAC stream marker, metadata blocks and the first frame sync word
 * from an ExtractorInput.
 */
public final class FlacUtil {

  /**
   * Each seek point is an 8-byte sample number, an 8-byte offset and a 2-byte sample count: 8 + 8
   * + 2 = 18, matching what parseSeekTable reads per point.
   */
  public static final int SEEK_POINT_SIZE = 18;

  /** FLAC stream marker. */
  public static final int FLAC_STREAM_MARKER = 0x664C6143;

  /**
   * Only 14 bits wide; it is compared with a 16-bit word shifted right by 2, so the low 2 bits are
   * ignored.
   */
  public static final int FRAME_SYNC_CODE = 0x3FFE;

  /** Returns whether the data currently peeked in {@code input} is a FLAC stream. */
  public static boolean isFlacStream(ExtractorInput input) throws IOException {
    // Only peeks, so the read position does not move; the marker is checked at the current peek
    // position.
    ExpGolombReader scratch = new ExpGolombReader(4);
    input.peekFully(scratch.data, 0, 4);
    return scratch.readUnsignedInt() == FLAC_STREAM_MARKER;
  }

  /**
   * Outputs an 16-bit value that represents a frame sync code.
   *
   * <p>Frame sync is located behind the metadata headers.
   *
   * @param input Input stream.
   * @return 16 bits starting from the frame sync code.
   * @throws IOException Thrown when fail to find or read the first synccode.
   */
  public static int findFirstFrameSync(ExtractorInput input) throws IOException {
    // Rewinds the peek position so the sync word is looked for at the current read position.
    input.resetPeekPosition();
    ExpGolombReader scratch = new ExpGolombReader(2);
    input.peekFully(scratch.data, 0, 2);
    int last16bit = scratch.readUnsignedShort();
    // For example, 0xFFF8 >> 2 and 0xFFF9 >> 2 both give 0x3FFE, so both words match.
    if (last16bit >> 2 == FRAME_SYNC_CODE) {
      // The peek is undone on both paths, so the caller reads the frame from its first byte; the
      // full 16-bit word is returned.
      input.resetPeekPosition();
      return last16bit;
    }
    input.resetPeekPosition();
    ParseFailures.fail("First frame does not start with sync code.");
    return 0;
  }

  /**
   * Reads {@link Metadata} from {@code input}.
   *
   * @param parseId3Metadata If true, an attempt is made to parse metadata in ID3 format.
   */
  @Nullable
  public static Metadata readMetadata(ExtractorInput input, boolean parseId3Metadata)
      throws IOException {
    MetadataReader metadataReader = new MetadataReader();
    Metadata id3Metadata =
        metadataReader.read(input, parseId3Metadata ? null : MetadataParserConfig.DEFAULT);
    // Empty metadata is reported as null, so callers only need a null check.
    return id3Metadata == null || id3Metadata.length() == 0 ? null : id3Metadata;
  }

  /**
   * Peeks metadata, then skips the peeked bytes.
   *
   * @param input Input stream.
   * @param parseId3Metadata If true, an attempt is made to parse metadata in ID3 format.
   * @return Metadata. Null, if fails to find and read.
   * @throws IOException Thrown when fail to find or read metadata.
   */
  @Nullable
  public static Metadata peekMetadata(ExtractorInput input, boolean parseId3Metadata)
      throws IOException {
    input.resetPeekPosition();
    // The peek starts at the read position; the bytes readMetadata peeks are counted and then
    // skipped, so the read position ends after the metadata.
    long positionBegin = input.getPeekPosition();
    Metadata id3Metadata = readMetadata(input, parseId3Metadata);

    int bytesRead = (int) (input.getPeekPosition() - positionBegin);
    input.skipFully(bytesRead);
    return id3Metadata;
  }

  /** Holder to pass FLAC stream metadata back from {@link #readMetadataBlock(ExtractorInput, MetadataHolder)}. */
  public static final class MetadataHolder {
    @Nullable public FlacStreamMetadata metadata;

    public MetadataHolder(@Nullable FlacStreamMetadata metadata) {
      this.metadata = metadata;
    }
  }

  /**
   * Reads a block that contains FLAC stream metadata.
   *
   * @param input Input from which to read the block.
   * @param metadataHolder Holder to read from and updated with newly parsed metadata.
   * @return 'true' if the block is the last block of the flac metadata.
   * @throws IOException If peeking or reading the {@link ExtractorInput} or parsing the flac
   *     metadata fails.
   */
  public static boolean readMetadataBlock(ExtractorInput input, MetadataHolder metadataHolder)
      throws IOException {
    // The 4-byte header is only peeked. Each branch reads the whole block again, header included,
    // which is why length adds 4.
    input.resetPeekPosition();
    // Read metadata headers which are big endian encoded.
    byte[] headerBytes = new byte[4];
    BitReader headerReader = new BitReader(headerBytes, 4);

    input.peekFully(headerBytes, 0, 4);

    // Header bits, big endian: 1 last-block flag, 7 bits of type, 24 bits of body length. A body
    // length of 34 gives length 38.
    boolean isLastMetadataBlock = headerReader.readBit();
    int type = headerReader.readBits(7);
    int length = headerReader.readBits(24) + 4; // Length of the metadata block + the header length.

    if (type == 0) {
      // Always reads a fixed 38 bytes, whatever length the header gives.
      metadataHolder.metadata = readStreamInfo(input);
    } else {
      if (metadataHolder.metadata == null) {
        // Stream info must be the first metadata block.
        StateChecks.checkUnreachable();
        return false;
      }
      // Types handled: 3 seek table, 4 Vorbis comments, 6 picture. Each branch consumes exactly
      // length bytes.
      if (type == 3) {
        metadataHolder.metadata = metadataHolder.metadata.withSeekTable(readSeekTableBlock(input, length));
      } else if (type == 4) {
        metadataHolder.metadata = metadataHolder.metadata.withVorbisComments(readVorbisComments(input, length));
      } else if (type == 6) {
        metadataHolder.metadata = metadataHolder.metadata
                .withPictures(Collections.singletonList(readPictureFrame(input, length)));
      } else {
        // Unknown block types are skipped whole, header included, so the next call starts on the
        // next header.
        input.skipFully(length);
      }
    }

    return isLastMetadataBlock;
  }

  /** Reads a single {@link PictureFrame} metadata block. */
  public static PictureFrame readPictureFrame(ExtractorInput input, int length)
      throws IOException {
    // length includes the 4 header bytes, so the buffer holds the whole block.
    ExpGolombReader scratch = new ExpGolombReader(length);
    input.readFully(scratch.data, 0, length);
    scratch.skipBytes(4); // metadata block header

    int pictureType = scratch.readInt();

    // String lengths are read as signed ints straight from the block.
    int mimeTypeLength = scratch.readInt();
    String mimeType = scratch.readString(mimeTypeLength, TextCharsets.US_ASCII);

    int descriptionLength = scratch.readInt();
    String description = scratch.readString(descriptionLength, TextCharsets.UTF_8);

    int width = scratch.readInt();
    int height = scratch.readInt();
    int depth = scratch.readInt();
    int colors = scratch.readInt();
    int pictureDataLength = scratch.readInt();
    // Rejects negative lengths and lengths past the end of the buffer. For example, with length
    // 100 and position 60, at most 40 bytes are allowed.
    if (pictureDataLength < 0 || pictureDataLength > length - scratch.position) {
      ParseFailures.fail("Invalid picture data length.");
    }
    byte[] pictureData = new byte[pictureDataLength];
    scratch.readBytes(pictureData, 0, pictureDataLength);

    return new PictureFrame(pictureType, mimeType, description, width, height, depth, colors, pictureData);
  }

  /** Reads a single {@link FlacStreamMetadata.SeekTable} metadata block. */
  public static FlacStreamMetadata.SeekTable readSeekTableBlock(ExtractorInput input, int length) throws IOException {
    ExpGolombReader scratch = new ExpGolombReader(length);
    input.readFully(scratch.data, 0, length);

    return parseSeekTable(scratch);
  }

  /** Parses a seek table. */
  public static FlacStreamMetadata.SeekTable parseSeekTable(ExpGolombReader scratch) {
    // The first byte holds the last-block flag and the type; the 24-bit body length follows.
    scratch.skipBytes(1); // Skip metadata header.
    int length = scratch.readUnsignedInt24();

    // End of the body, kept so trailing bytes can be skipped however many points were read.
    long seekEndPosition = (long) scratch.position + length;
    // Integer division drops a partial point. For example, length 40 gives 2 points, and the last
    // 4 bytes are skipped at the end.
    int seekPointCount = length / SEEK_POINT_SIZE;
    long[] pointSampleNumbers = new long[seekPointCount];
    long[] pointOffsets = new long[seekPointCount];
    for (int i = 0; i < seekPointCount; i++) {
      long sampleNumber = scratch.readLong();
      // As per FLAC format, there should be no more seek points after a placeholder.
      if (sampleNumber == -1L) {
        // Trims both arrays to the i real points read before the placeholder.
        pointSampleNumbers = Arrays.copyOf(pointSampleNumbers, i);
        pointOffsets = Arrays.copyOf(pointOffsets, i);
        break;
      }
      pointSampleNumbers[i] = sampleNumber;
      pointOffsets[i] = scratch.readLong();

      // Skip number of samples in point.
      scratch.skipBytes(2);
    }
    // Skips any placeholders and leftover bytes so the reader ends exactly at the block end.
    scratch.skipBytes((int) (seekEndPosition - scratch.position));
    return new FlacStreamMetadata.SeekTable(pointSampleNumbers, pointOffsets);
  }

  /** Reads the stream info metadata block. */
  public static FlacStreamMetadata readStreamInfo(ExtractorInput input) throws IOException {
    // 4 header bytes plus a 34-byte body; FlacStreamMetadata parses from offset 4.
    byte[] data = new byte[38];
    input.readFully(data, 0, data.length);
    return new FlacStreamMetadata(data, 4);
  }

  /**
   * Reads and verifies the FLAC stream marker.
   *
   * @param input Input stream.
   * @throws IOException Thrown when read is interrupted, or stream marker is not found.
   */
  public static void checkStreamMarker(ExtractorInput input) throws IOException {
    // Unlike isFlacStream, this consumes the 4 marker bytes.
    ExpGolombReader scratch = new ExpGolombReader(4);
    input.readFully(scratch.data, 0, 4);
    if (scratch.readUnsignedInt() != FlacUtil.FLAC_STREAM_MARKER) {
      ParseFailures.fail("Failed to read FLAC stream marker.");
    }
  }

  public static List<String> readVorbisComments(ExtractorInput input, int length) throws IOException {
    ExpGolombReader scratch = new ExpGolombReader(length);
    input.readFully(scratch.data, 0, length);
    scratch.skipBytes(4); // metadata block header
    return Arrays.asList(VorbisCommentReader.read(scratch, /* isOggHeader= */ false, /* parseFramingBit= */
                    false)
            .comments);
  }
}
