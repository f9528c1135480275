package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.metadata.id3.MlltFrame;

/**
 * {@link SeekMap} implementation for files with an MlltFrame.
 */
public final class MpegSeekMap implements SeekMap {

    // An MlltFrame consists of references that can be used to determine seek points. Each reference
    // corresponds to a (byte offset, time) pair for the file.

    public final long[] positionsUs;
    /**
     * Going by create, positionsUs holds byte offsets and timesUs holds millisecond times. Index 0
     * is the first frame at time 0.
     */
    public final long[] timesUs;

    public final long durationUs;

    public MpegSeekMap(long[] referencePositions, long[] referenceTimesMs, long durationUs) {
        this.positionsUs = referencePositions;
        this.timesUs = referenceTimesMs;
        // If the given duration is unset, the last reference time is used as the duration.
        this.durationUs =
                durationUs == -9223372036854775807L
                        ? TimeUtil.toUs(referenceTimesMs[referenceTimesMs.length - 1])
                        : durationUs;
    }

    /**
     * Builds cumulative sums with one extra leading entry. Example: first frame 1000,
     * bytesBetweenReference 400, bytesDeviations {0, 10}, millisecondsBetweenReference 26,
     * millisecondsDeviations {0, 1} give positions {1000, 1400, 1810} and times {0, 26, 53}.
     */
    public static MpegSeekMap create(long firstFramePosition, MlltFrame mlltFrame, long durationUs) {
        int referenceCount = mlltFrame.bytesDeviations.length;
        int positionCount = referenceCount + 1;

        long[] referencePositions = new long[positionCount];
        long[] referenceTimesMs = new long[positionCount];
        referencePositions[0] = firstFramePosition;
        long offsetMs = 0;
        // millisecondsDeviations must be at least as long as bytesDeviations.
        for (int i = 1; i <= referenceCount; i++) {
            firstFramePosition +=
                    (mlltFrame.bytesBetweenReference
                            + mlltFrame.bytesDeviations[i - 1]); // offset in bytes
            offsetMs +=
                    (mlltFrame.millisecondsBetweenReference
                            + mlltFrame.millisecondsDeviations[i - 1]); // offset in ms

            referencePositions[i] = firstFramePosition;
            referenceTimesMs[i] = offsetMs;
        }

        return new MpegSeekMap(referencePositions, referenceTimesMs, durationUs);
    }

    /**
     * Returns a pair of (input, output) values linearly interpolated from {@code index} to {@code index
     * + 1}, or the values at {@code index} if it is the index of the last element of the input.
     */
    public static Pair<Long, Long> seekInterpolate(
            long inputPosition, long[] inputPositions, long[] inputTimesUs) {
        // Find the index of the greatest inputPositions <= inputPosition.
        int leftInputPositionIndex =
                Util.binarySearchFloor(inputPositions, inputPosition, true, true);
        // inputPositions must be ascending. Example: inputs {0, 26}, outputs {1000, 1400}, input
        // 13 gives fraction 0.5 and output 1200.
        long leftInputPosition = inputPositions[leftInputPositionIndex];
        long leftTimeUs = inputTimesUs[leftInputPositionIndex];
        // At or past the last reference, the stored pair itself is returned rather than the
        // requested input.
        if (leftInputPositionIndex + 1 == inputPositions.length) {
            // We are at the end of the inputPositions array.
            return Pair.create(leftInputPosition, leftTimeUs);
        } else {
            long rightInputPosition = inputPositions[leftInputPositionIndex + 1];
            long rightTimeUs = inputTimesUs[leftInputPositionIndex + 1];

            // Equal neighbours would divide by zero, so the fraction becomes 0 and the left output
            // is used.
            double leftFraction =
                    rightInputPosition == leftInputPosition
                            ? 0
                            : ((double) inputPosition - leftInputPosition) / (rightInputPosition - leftInputPosition);

            long outputPosition =
                    leftTimeUs + (long) (leftFraction * (rightTimeUs - leftTimeUs));
            return Pair.create(inputPosition, outputPosition);
        }
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getStartPositionUs() {
        return -1L;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    /**
     * 传入timesUs返回 == positionsUs 表示 就从这个字节开始播放
     */
    @Override
    public SeekMapBase.Points getSeekPoints(long timeUs) {
        // Clamp timeUs to [0, durationUs].
        timeUs = Util.clamp(timeUs, 0, durationUs);

        // Converted to milliseconds to match timesUs. The search runs over times, so the second
        // value is a byte offset.
        long inputPosition = TimeUtil.fromUs(timeUs);

        Pair<Long, Long> timeUsAndPositions = seekInterpolate(inputPosition, timesUs, positionsUs);
        long outputTimeUs = TimeUtil.toUs(timeUsAndPositions.first);
        long outputPosition = timeUsAndPositions.second;
        // The same point is used for both sides of the pair.
        SeekPoint seekPoint = new SeekPoint(outputTimeUs, outputPosition);
        return new SeekMapBase.Points(seekPoint, seekPoint);
    }

    @Override
    public long getTimeUs(long position) {
        // Looks up by byte offset over positionsUs, then converts the millisecond result to
        // microseconds.
        Pair<Long, Long> timeUsAndPositions = seekInterpolate(position, positionsUs, timesUs);
        return TimeUtil.toUs(timeUsAndPositions.second);
    }
}
