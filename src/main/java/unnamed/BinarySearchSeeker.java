package unnamed;

import java.io.IOException;
import androidx.annotation.Nullable;

/** Performs seeks within an input by using a binary search. */
public abstract class BinarySearchSeeker {
  /** Converts a timestamp into the timestamp used for searching. */
  public interface TimestampConverter {
    /**
     * Maps a playback time to the value the searcher compares against. That value is also used as
     * the target time when estimating positions.
     */
    long convert(long timestampUs);
  }

  /** Converter that returns timestamps unchanged. */
  public static final class DefaultTimestampConverter implements TimestampConverter {
    public DefaultTimestampConverter() {}

    @Override
    public long convert(long timestampUs) {
      return timestampUs;
    }

    public DefaultTimestampConverter(int i) {}
  }

  public interface TimestampSeeker {
    default void release() {}

    /**
     * Receives the converted target time, not a byte offset. The returned type decides how search
     * narrows its bounds.
     */
    SearchResult seek(ExtractorInput input, long targetTimestamp) throws IOException;
  }

  /** Result of seeking for a timestamp. */
  public static final class SearchResult {

    /** The search gave no usable result; the seek ends at the estimated position. */
    public static final int TYPE_NOT_FOUND = -3;
    /** The target lies after the searched position. */
    public static final int TYPE_TIMESTAMP_OVERLAP = -2;
    /** The target lies before the searched position. */
    public static final int TYPE_POSITION_OVERLAP = -1;
    /** The target timestamp was found. */
    public static final int TYPE_FOUND = 0;

    /**
     * Shared result for a search that gives up; a position of -1 means no byte offset is known.
     */
    public static final SearchResult NONE =
        new SearchResult(
            TYPE_NOT_FOUND,
            /* timestampUs= */ -9223372036854775807L,
            /* position= */ -1L);

    public final int type;
    public final long timestampUs;
    public final long position;

    public SearchResult(int type, long timestampUs, long position) {
      this.type = type;
      this.timestampUs = timestampUs;
      this.position = position;
    }

    /** Returns a new position overlap {@code SearchResult}. */
    public static SearchResult positionOverlap(long timestampUs, long position) {
      return new SearchResult(TYPE_POSITION_OVERLAP, timestampUs, position);
    }

    /** Returns a new {@code SearchResult} for a found search target. */
    public static SearchResult found(long position) {
      // Carries the same timestamp as NONE, so for TYPE_FOUND only position is meaningful.
      return new SearchResult(TYPE_FOUND, -9223372036854775807L, position);
    }

    /** Returns a new timestamp overlap {@code SearchResult}. */
    public static SearchResult timestampOverlap(long timestampUs, long position) {
      return new SearchResult(TYPE_TIMESTAMP_OVERLAP, timestampUs, position);
    }
  }

  /** The largest distance, in bytes, that is skipped instead of seeked. */
  public static final long MAX_SEEK_DISTANCE = 256 * 1024;

  public final SeekMapImpl seekMap;

  public final TimestampSeeker searcher;
  /**
   * When high minus low position is at or below this many bytes, search stops and settles on the
   * low position.
   */
  public final int minSearchRange;

  /**
   * Null whenever no seek is in progress. search requires it to be set first through
   * ensurePendingSeek.
   */
  @Nullable public SeekBounds pendingSeek;

  /**
   * Creates an instance.
   *
   * @param timestampConverter Used to estimate timestamps of frames.
   * @param searcher Used to search for a specific timestamp.
   * @param durationUs The duration in microseconds.
   * @param floorTimePositionUs The time at the position the search will begin, in microseconds.
   * @param ceilingTimePositionUs The time at the position the search will end, in microseconds.
   * @param floorPosition The position (byte offset) the search will begin.
   * @param ceilingPosition The position (byte offset) the search will end.
   * @param approxBytesPerFrame An estimate of the number of bytes per frame for the current stream.
   * @param minSearchRangeBytes The minimum number of bytes for which search should occur.
   */
  public BinarySearchSeeker(
      TimestampConverter timestampConverter,
      TimestampSeeker searcher,
      long durationUs,
      long floorTimePositionUs,
      long ceilingTimePositionUs,
      long floorPosition,
      long ceilingPosition,
      long approxBytesPerFrame,
      int minSearchRangeBytes) {
    this.searcher = searcher;
    this.minSearchRange = minSearchRangeBytes;
    this.seekMap =
        new SeekMapImpl(
            timestampConverter,
            durationUs,
            floorTimePositionUs,
            ceilingTimePositionUs,
            floorPosition,
            ceilingPosition,
            approxBytesPerFrame);
  }

  /** Returns the {@link SeekMap}. */
  public final SeekMap getSeekMap() {
    return seekMap;
  }

  /**
   * Returns whether there is a pending seek that needs to be handled by calling {@link
   * #search(ExtractorInput, ReadBuffer)}.
   */
  public final boolean hasPendingSeek() {
    return pendingSeek != null;
  }

  /** Cancels a pending seek. */
  public final void resetPendingSeek(boolean timestampSearchSuccess, long currentPosition) {
    // Clears the seek before releasing the searcher, so hasPendingSeek is false even if release
    // throws.
    pendingSeek = null;
    searcher.release();
    onSeekFinished(timestampSearchSuccess, currentPosition);
  }

  public void onSeekFinished(boolean timestampSearchSuccess, long currentPosition) {
    // Do nothing.
  }

  /**
   * Calculates, and stores, the seek bounds that will be used for a new seek. Can be used to
   * provide an initial estimate of the seek bounds to be used.
   *
   * @param timeUs The target timestamp, in microseconds.
   */
  public final void ensurePendingSeek(long timeUs) {
    // Keeps the existing bounds when the target is unchanged, so repeated calls do not discard
    // bounds that search has already narrowed.
    if (pendingSeek == null || pendingSeek.targetTimeUs != timeUs) {
      pendingSeek = createPendingSeek(timeUs);
    }
  }

  /** Returns a {@link SeekBounds} for a new seek. */
  public SeekBounds createPendingSeek(long timeUs) {
    // Starts from the full range given to the constructor. The second argument is the converted
    // target time, stored as searchStartPosition.
    return new SeekBounds(
        timeUs,
        seekMap.convertTime(timeUs),
        seekMap.floorTimePosition,
        seekMap.ceilingTimePosition,
        seekMap.floorPosition,
        seekMap.ceilingPosition,
        seekMap.approxBytesPerFrame);
  }

  /**
   * Attempts to complete a pending seek by reading from {@code input}.
   *
   * @param input The {@link ExtractorInput} from which to read.
   * @param seekPosition If 1 is returned, this holder is updated to hold the position of the
   *     required data.
   * @return 0 if reading can continue at the current position, 1 if a seek is needed.
   * @throws IOException If an error occurred reading from the input.
   */
  public int search(ExtractorInput input, ReadBuffer seekPosition) throws IOException {
    // Each pass narrows the bounds and retries. The loop exits when the range is small, the target
    // is found, the searcher gives up, or the estimate cannot be reached by skipping.
    while (true) {
      SeekBounds seekBounds = this.pendingSeek;
      // Throws if called without a pending seek.
      Assertions.checkNotNull(seekBounds);
      long floorPosition = seekBounds.lowPosition;
      long ceilingPosition = seekBounds.highPosition;
      long midPosition = seekBounds.estimatedPosition;
      // Once the range is small enough, the seek lands on the low position and the pending seek is
      // cleared.
      if ((ceilingPosition - floorPosition) <= this.minSearchRange) {
        resetPendingSeek(/* timestampSearchSuccess= */ false, floorPosition);
        return finishSeek(input, floorPosition, seekPosition);
      }

      // The estimate lies behind the input or more than MAX_SEEK_DISTANCE ahead, so the caller
      // must reposition. pendingSeek is kept for the next call.
      if (!skipInputTo(input, midPosition)) {
        return finishSeek(input, midPosition, seekPosition);
      }
      // Makes the searcher's peeks start from the skipped-to position.
      input.resetPeekPosition();
      SearchResult result = this.searcher.seek(input, seekBounds.searchStartPosition);
      switch (result.type) {
        case SearchResult.TYPE_TIMESTAMP_OVERLAP:
          long timestampUs = result.timestampUs;
          long position = result.position;
          // The target lies after this point, so it becomes the new low bound and the estimate is
          // recomputed.
          seekBounds.setLowBound(timestampUs, position);
          break;
        case SearchResult.TYPE_POSITION_OVERLAP:
          timestampUs = result.timestampUs;
          position = result.position;
          // The target lies before this point, so it becomes the new high bound.
          seekBounds.setHighBound(timestampUs, position);
          break;
        case SearchResult.TYPE_FOUND:
          // The skip result is ignored. If the skip fails, finishSeek reports the found position
          // as a required seek.
          skipInputTo(input, result.position);
          resetPendingSeek(/* timestampSearchSuccess= */ true, result.position);
          return finishSeek(input, result.position, seekPosition);
        case SearchResult.TYPE_NOT_FOUND:
          resetPendingSeek(/* timestampSearchSuccess= */ false, midPosition);
          return finishSeek(input, midPosition, seekPosition);
        // Any type other than the four constants is rejected.
        default:
          throw new IllegalStateException("Invalid case");
      }
    }
  }

  /**
   * Attempts to skip {@code input} to {@code position}.
   *
   * @param input The {@link ExtractorInput} to skip.
   * @param position The target position.
   * @return True if the input was skipped to {@code position}. False if the position lies before
   *     the current position or too far ahead of it.
   * @throws IOException If reading from {@code input} fails.
   */
  public final boolean skipInputTo(ExtractorInput input, long position) throws IOException {
    // Negative when the position lies behind the input; such positions are never reached by
    // skipping.
    long bytesToSkip = position - input.getPosition();
    if (0 <= bytesToSkip && bytesToSkip <= MAX_SEEK_DISTANCE) {
      // The cast cannot truncate because bytesToSkip is at most 262,144 here.
      input.skipFully((int) bytesToSkip);
      return true;
    }
    return false;
  }

  public final int finishSeek(ExtractorInput input, long seekPosition, ReadBuffer seekPositionHolder) {
    // Returns 0 to keep reading, or 1 with the holder set to the position the caller must seek to.
    if (seekPosition == input.getPosition()) {
      // Already in the right place. No need to do any seeking.
      return 0;
    } else {
      seekPositionHolder.position = seekPosition;
      return 1;
    }
  }

  /** Stores the bounds of a seek operation. */
  public static class SeekBounds {

    public final long targetTimeUs;
    /**
     * Holds the converted target time rather than a byte offset. It is the value passed to
     * estimatePosition and to the searcher.
     */
    public final long searchStartPosition;
    public long lowTimeUs;
    public long highTimeUs;
    public long lowPosition;
    public long highPosition;
    public long estimatedPosition;
    public final long approxBytesPerFrame;

    public SeekBounds(
        long targetTimeUs,
        long searchStartPosition,
        long lowTimeUs,
        long highTimeUs,
        long lowPosition,
        long highPosition,
        long approxBytesPerFrame) {
      this.targetTimeUs = targetTimeUs;
      this.searchStartPosition = searchStartPosition;
      this.lowTimeUs = lowTimeUs;
      this.highTimeUs = highTimeUs;
      this.lowPosition = lowPosition;
      this.highPosition = highPosition;
      this.approxBytesPerFrame = approxBytesPerFrame;
      this.estimatedPosition =
          estimatePosition(
              searchStartPosition,
              lowTimeUs,
              highTimeUs,
              lowPosition,
              highPosition,
              approxBytesPerFrame);
    }

    public final void setHighBound(long highTimeUs, long highPosition) {
      this.highTimeUs = highTimeUs;
      this.highPosition = highPosition;
      // Every bound change recomputes estimatedPosition, so search always reads an estimate that
      // matches the current bounds.
      updateEstimate();
    }

    public final void setLowBound(long lowTimeUs, long lowPosition) {
      this.lowTimeUs = lowTimeUs;
      this.lowPosition = lowPosition;
      updateEstimate();
    }

    public final long getLowPosition() {
      return lowPosition;
    }

    public final long getHighPosition() {
      return highPosition;
    }

    public final long getEstimatedPosition() {
      return estimatedPosition;
    }

    public final long getTargetTimeUs() {
      return targetTimeUs;
    }

    public final long getSearchStartPosition() {
      return searchStartPosition;
    }

    public final void updateEstimate() {
      estimatedPosition =
          estimatePosition(
              searchStartPosition, lowTimeUs, highTimeUs, lowPosition, highPosition, approxBytesPerFrame);
    }

    /**
     * Interpolates linearly between the bounds, then backs off and clamps the result to
     * startBoundPosition through endBoundPosition - 1. Example: positions 0 to 1,000,000, times 0
     * to 10,000,000, target 5,000,000 and approxBytesPerFrame 1,000 give an offset of 500,000.
     * Subtracting 1,000 and then 500,000 / 20 = 25,000 yields 474,000.
     */
    public static long estimatePosition(
        long targetTimeUs,
        long startBoundTimeUs,
        long endBoundTimeUs,
        long startBoundPosition,
        long endBoundPosition,
        long approxBytesPerFrame) {
      // Needs at least two units of room in both position and time. Without that the time divisor
      // could be zero, so the start bound is returned.
      if (startBoundPosition + 1 < endBoundPosition
          && startBoundTimeUs + 1 < endBoundTimeUs) {
        long targetTimeUsFromStart = targetTimeUs - startBoundTimeUs;
        float bytesPerTimeUs =
            (float) (endBoundPosition - startBoundPosition) / (endBoundTimeUs - startBoundTimeUs);
        // The product is a float, so large offsets lose precision before truncation to long.
        long targetPositionFromStart = (long) (targetTimeUsFromStart * bytesPerTimeUs);
        // Aim slightly before the interpolated position
        long seekPosition =
            targetPositionFromStart + startBoundPosition - approxBytesPerFrame
                - targetPositionFromStart / 20;

        // Constrain to bounds
        return Util.constrainValue(seekPosition, startBoundPosition, endBoundPosition - 1);
      }
      // Also the result whenever the bounds leave no room to interpolate.
      return startBoundPosition;
    }
  }

  /** Basic {@link SeekMap} for seeking. */
  public static class SeekMapImpl implements SeekMap {
    public final TimestampConverter converter;
    public final long durationUs;
    public final long floorTimePosition;
    public final long ceilingTimePosition;
    public final long floorPosition;
    public final long ceilingPosition;
    public final long approxBytesPerFrame;

    public SeekMapImpl(
        TimestampConverter timestampConverter,
        long durationUs,
        long floorTimePosition,
        long ceilingTimePosition,
        long floorPosition,
        long ceilingPosition,
        long approxBytesPerFrame) {
      this.converter = timestampConverter;
      this.durationUs = durationUs;
      this.floorTimePosition = floorTimePosition;
      this.ceilingTimePosition = ceilingTimePosition;
      this.floorPosition = floorPosition;
      this.ceilingPosition = ceilingPosition;
      this.approxBytesPerFrame = approxBytesPerFrame;
    }

    @Override
    public boolean isSeekable() {
      // Always reports seekable, whatever bounds were given.
      return true;
    }

    @Override
    public long getDurationUs() {
      return this.durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
      // Uses the same estimate as a new seek but never narrows it, so the start and end seek
      // points are identical.
      long timeUsFromStart = converter.convert(timeUs);
      long estimatedSeekPosition =
          SeekBounds.estimatePosition(
              timeUsFromStart,
              floorTimePosition,
              ceilingTimePosition,
              floorPosition,
              ceilingPosition,
              approxBytesPerFrame);
      SeekPoint seekPoint = new SeekPoint(timeUs, estimatedSeekPosition);
      return new SeekMap.SeekPoints(seekPoint, seekPoint);
    }

    public long convertTime(long timeUs) {
      return this.converter.convert(timeUs);
    }
  }
}
