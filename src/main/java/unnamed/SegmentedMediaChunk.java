package unnamed;

import com.google.android.exoplayer2.Format;
import androidx.annotation.Nullable;

/**
 * A {@link MediaChunkBase} with a first and last sample index and an attached {@link SegmentInfo}.
 */
public abstract class SegmentedMediaChunk extends MediaChunkBase {

  /**
   * Both fields stay null until setSegmentInfo runs; the getters below pass them to
   * Preconditions4.checkNotNull first.
   */
  public SegmentInfo segmentInfo;
  public int[] offsets;

  public final long lastSampleIndex;
  public final long firstSampleIndex;

  public SegmentedMediaChunk(com.google.android.exoplayer2.upstream.a dataSource,
                             com.google.android.exoplayer2.upstream.b dataSpec,
                             Format trackFormat,
                             int trackSelectionReason,
                             @Nullable Object trackSelectionData,
                             long startTimeUs,
                             long endTimeUs,
                             long firstSampleIndex,
                             long lastSampleIndex,
                             long chunkIndex) {
    super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs,
        endTimeUs, chunkIndex);
    this.firstSampleIndex = firstSampleIndex;
    this.lastSampleIndex = lastSampleIndex;
  }

  /** Returns the offset stored at the given index; the offsets must have been set. */
  public final int getOffset(int sampleIndex) {
    // Read once into a local so the check and the index use the same array; sampleIndex must lie
    // within it or ArrayIndexOutOfBoundsException follows.
    int[] offsets = this.offsets;
    Preconditions4.checkNotNull(offsets);
    return offsets[sampleIndex];
  }

  /** Returns the {@link SegmentInfo} of this chunk; it must have been set. */
  public final SegmentInfo getSegmentInfo() {
    SegmentInfo segmentInfo = this.segmentInfo;
    Preconditions4.checkNotNull(segmentInfo);
    return segmentInfo;
  }

  /** Sets the {@link SegmentInfo} of this chunk and takes its offsets. */
  public void setSegmentInfo(SegmentInfo segmentInfo) {
    // With a null argument the field is already cleared when getOffsets throws
    // NullPointerException.
    this.segmentInfo = segmentInfo;
    // Offsets are refreshed only by this setter.
    this.offsets = segmentInfo.getOffsets();
  }
}
