/*
 * Parses a VBRI seek table from the reader's current position and turns it into parallel arrays of
 * times and byte positions. create returns null for unusable tables. getSeekPoints and getTimeUs
 * both take a floor index in those arrays, mapping time to byte position and back.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Seeker built from a VBRI seek table.
 */
public final class VbriSeeker implements Seeker {

  public static final String TAG = "VbriSeeker";

  public final long[] timesUs;
  public final long[] positions;
  public final long durationUs;
  public final long dataEndPosition;

  public static @Nullable VbriSeeker create(
      long inputLength, long position, MpegAudio.Header mpegAudioHeader, ExpGolombReader frame) {
    frame.skipBytes(10);
    int numFrames = frame.readInt();
    if (numFrames <= 0) {
      return null;
    }
    int sampleRate = mpegAudioHeader.sampleRate;
    // Each frame holds 1152 samples at 32 kHz and above, and 576 below. For example, 1000 frames
    // at 44100 Hz give 1000 × 1152 × 1000000 / 44100 ≈ 26122448 µs.
    long durationUs =
        Util.scaleLargeTimestamp(
            numFrames, (sampleRate >= 32000 ? 1152 : 576) * 1000000L, sampleRate);
    int numEntries = frame.readUnsignedShort();
    int scale = frame.readUnsignedShort();
    int entrySize = frame.readUnsignedShort();
    // Skip two bytes.
    frame.skipBytes(2);

    // Build VBRI entry definitions.
    long[] timesUs = new long[numEntries];
    long[] positions = new long[numEntries];

    // A seek position never falls before the end of the frame holding the table: with position
    // 1000 and frameSize 417, entry 0 gets 1417.
    long minPosition = position + mpegAudioHeader.frameSize;
    for (int index = 0; index < numEntries; index++) {
      // Times are spaced evenly over the duration, whatever the segment sizes are.
      timesUs[index] = index * durationUs / numEntries;
      positions[index] = Math.max(position, minPosition);

      int segmentSize;
      switch (entrySize) {
        case 1:
          segmentSize = frame.readUnsignedByte();
          break;
        case 2:
          segmentSize = frame.readUnsignedShort();
          break;
        case 3:
          segmentSize = frame.readUnsignedInt24();
          break;
        case 4:
          segmentSize = frame.readUnsignedIntToInt();
          break;
        // An entry width other than 1 to 4 bytes makes the whole table unusable.
        default:
          return null;
      }

      // Each scaled byte count is added, so position ends at the end of the audio data.
      position += segmentSize * scale;
    }

    // A value of -1 skips the check; a mismatch is only logged, and the parsed end position is
    // kept.
    if (inputLength != -1L && inputLength != position) {
      AppLog.warn(
          TAG,
          LogStringBuilder.build("VBRI data size mismatch: ", inputLength, ", ").append(position).toString());
    }

    return new VbriSeeker(timesUs, positions, durationUs, position);
  }

  public VbriSeeker(long[] timesUs, long[] positions, long durationUs, long dataEndPosition) {
    this.timesUs = timesUs;
    this.positions = positions;
    this.durationUs = durationUs;
    this.dataEndPosition = dataEndPosition;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    int index =
        Util.binarySearchFloor(timesUs, timeUs, true, true);
    SeekPoint seekPoint = new SeekPoint(timesUs[index], positions[index]);
    // An exact hit or the last entry yields a single point; otherwise the two entries around
    // timeUs are returned.
    if (timesUs[index] >= timeUs || index == timesUs.length - 1) {
      return new SeekMap.SeekPoints(seekPoint, seekPoint);
    } else {
      SeekPoint nextSeekPoint = new SeekPoint(timesUs[index + 1], positions[index + 1]);
      return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
    }
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long getDataEndPosition() {
    return dataEndPosition;
  }

  @Override
  public long getTimeUs(long position) {
    int index =
        Util.binarySearchFloor(positions, position, true, true);
    return timesUs[index];
  }
}
