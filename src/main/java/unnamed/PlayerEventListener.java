/*
 * Callback interface for player analytics events in which every method has an empty default body,
 * so an implementation overrides only the events it needs. Each callback receives an immutable
 * EventTime snapshot. The snapshot records the realtime of the event, the timeline, window and
 * media period the event refers to, and the timeline, window and period the player is at when it
 * is reported. EventTime compares and hashes by value across all ten fields. Several callbacks are
 * deprecated beside newer ones with the same or split parameters, for example onLoadingChanged
 * beside onIsLoadingChanged.
 */
package unnamed;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;
import java.util.Arrays;
import androidx.annotation.Nullable;

public interface PlayerEventListener {

    /**
     * Value snapshot passed to every callback. The event-side fields (timeline, windowIndex,
     * mediaPeriodId, eventPositionMs) and the current-side fields (currentTimeline,
     * currentWindowIndex, currentMediaPeriodId, currentPositionMs) are separate, so an event about
     * one period can be reported while the player is at another.
     */
    final class EventTime {
        public final long currentPositionMs;
        public final Timeline currentTimeline;
        public final int currentWindowIndex;
        @Nullable
        public final com.google.android.exoplayer2.source.l.a currentMediaPeriodId;
        public final long eventPositionMs;
        public final long realtimeMs;

        /**
         * Both period ids are nullable, which is why equals compares them through
         * ObjectsEquals.areEqual rather than calling equals on them.
         */
        @Nullable
        public final com.google.android.exoplayer2.source.l.a mediaPeriodId;
        public final long totalBufferedDurationMs;
        public final Timeline timeline;
        public final int windowIndex;

        /**
         * The argument order differs from the field declaration order: realtime first, then the
         * four event-side values, then the four current-side values, then buffered duration.
         * Swapping the two timelines or the two long positions still compiles, so callers must
         * follow this order.
         */
        public EventTime(long realtimeMs, Timeline timeline, int windowIndex, @Nullable com.google.android.exoplayer2.source.l.a mediaPeriodId, long eventPositionMs, Timeline currentTimeline, int currentWindowIndex, @Nullable com.google.android.exoplayer2.source.l.a currentMediaPeriodId, long currentPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPositionMs = currentPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        @Override
        public boolean equals(@Nullable Object eventTime) {

            // Reference shortcut, so comparing an instance with itself skips all ten field checks.
            if (this == eventTime) {
                return true;
            }

            // Exact class match; since EventTime is final this accepts the same objects as
            // instanceof, and the null test comes first so getClass is never called on null.
            if (eventTime != null && EventTime.class == eventTime.getClass()) {
                EventTime other = (EventTime) eventTime;
                // The six primitive fields are compared first, and with && the four object
                // comparisons run only if all of those match.
                return this.realtimeMs == other.realtimeMs && this.windowIndex == other.windowIndex && this.eventPositionMs == other.eventPositionMs && this.currentWindowIndex == other.currentWindowIndex && this.currentPositionMs == other.currentPositionMs && this.totalBufferedDurationMs == other.totalBufferedDurationMs && ObjectsEquals.areEqual(this.timeline, other.timeline) && ObjectsEquals.areEqual(this.mediaPeriodId, other.mediaPeriodId) && ObjectsEquals.areEqual(this.currentTimeline, other.currentTimeline) && ObjectsEquals.areEqual(this.currentMediaPeriodId, other.currentMediaPeriodId);
            }

            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares, boxed in constructor order, so
            // equal snapshots hash equal; Arrays.hashCode counts null elements, such as an absent
            // period id, as 0.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPositionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId, Long.valueOf(this.currentPositionMs), Long.valueOf(this.totalBufferedDurationMs)});
        }
    }

    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributesWrapper audioAttributes) {
    }

    default void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs) {
    }

    default void onAudioDisabled(EventTime eventTime, DecoderStats counters) {
    }

    default void onAudioEnabled(EventTime eventTime, DecoderStats counters) {
    }

    default void onAudioInputFormatChanged(EventTime eventTime, Format format) {
    }

    default void onAudioPositionAdvancing(EventTime eventTime, long playoutStartSystemTimeMs) {
    }

    default void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId) {
    }

    /**
     * Three metrics arrive in order: bufferSize as an int, then bufferSizeMs and
     * elapsedSinceLastFeedMs as longs in milliseconds.
     */
    default void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    /**
     * totalLoadTimeMs is an int, while totalBytesLoaded and bitrateEstimate are longs, so
     * overriders should not narrow the last two.
     */
    default void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
    }

    /**
     * The deprecated decoder callbacks take a trackType int to tell tracks apart, whereas the
     * newer onAudio* and onVideo* callbacks are split per track kind and have no such argument.
     */
    @Deprecated
    default void onDecoderDisabled(EventTime eventTime, int trackType, DecoderStats counters) {
    }

    @Deprecated
    default void onDecoderEnabled(EventTime eventTime, int trackType, DecoderStats counters) {
    }

    @Deprecated
    default void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
    }

    @Deprecated
    default void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
    }

    default void onDownstreamFormatChanged(EventTime eventTime, MediaLoadInfo mediaLoadData) {
    }

    default void onDrmKeysLoaded(EventTime eventTime) {
    }

    default void onDrmKeysRemoved(EventTime eventTime) {
    }

    default void onDrmKeysRestored(EventTime eventTime) {
    }

    default void onDrmSessionAcquired(EventTime eventTime) {
    }

    default void onDrmSessionManagerError(EventTime eventTime, Exception error) {
    }

    default void onDrmSessionReleased(EventTime eventTime) {
    }

    default void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
    }

    /**
     * Same signature as the deprecated onLoadingChanged below.
     */
    default void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {
    }

    default void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
    }

    default void onLoadCanceled(EventTime eventTime, LoadEvent loadEvent, MediaLoadInfo mediaLoadData) {
    }

    default void onLoadCompleted(EventTime eventTime, LoadEvent loadEvent, MediaLoadInfo mediaLoadData) {
    }

    /**
     * Unlike the other load callbacks, this one also carries the IOException and a wasCanceled
     * flag.
     */
    default void onLoadError(EventTime eventTime, LoadEvent loadEvent, MediaLoadInfo mediaLoadData, IOException error, boolean wasCanceled) {
    }

    default void onLoadStarted(EventTime eventTime, LoadEvent loadEvent, MediaLoadInfo mediaLoadData) {
    }

    @Deprecated
    default void onLoadingChanged(EventTime eventTime, boolean isLoading) {
    }

    /**
     * dataSpecHolder is nullable, so overriders must handle a transition with no item.
     */
    default void onMediaItemTransition(EventTime eventTime, @Nullable DataSpecHolder dataSpecHolder, int reason) {
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
    }

    default void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParams playbackParameters) {
    }

    default void onPlaybackStateChanged(EventTime eventTime, int state) {
    }

    default void onPlaybackSuppressionReasonChanged(EventTime eventTime, int playbackSuppressionReason) {
    }

    default void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
    }

    /**
     * Deprecated form that reports playWhenReady and playbackState together;
     * onPlayWhenReadyChanged and onPlaybackStateChanged report them separately, the former with a
     * reason.
     */
    @Deprecated
    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
    }

    default void onPositionDiscontinuity(EventTime eventTime, int reason) {
    }

    /**
     * surface is nullable.
     */
    default void onRenderedFirstFrame(EventTime eventTime, @Nullable Surface surface) {
    }

    default void onRepeatModeChanged(EventTime eventTime, int repeatMode) {
    }

    /**
     * Deprecated; it has the same shape as onSeekStarted below.
     */
    @Deprecated
    default void onSeekProcessed(EventTime eventTime) {
    }

    default void onSeekStarted(EventTime eventTime) {
    }

    default void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) {
    }

    default void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled) {
    }

    default void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
    }

    default void onTimelineChanged(EventTime eventTime, int reason) {
    }

    default void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }

    default void onUpstreamDiscarded(EventTime eventTime, MediaLoadInfo mediaLoadData) {
    }

    default void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs) {
    }

    default void onVideoDisabled(EventTime eventTime, DecoderStats counters) {
    }

    default void onVideoEnabled(EventTime eventTime, DecoderStats counters) {
    }

    /**
     * totalProcessingOffsetUs is in microseconds, unlike the millisecond values used elsewhere in
     * this interface.
     */
    default void onVideoFrameProcessingOffset(EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
    }

    default void onVideoInputFormatChanged(EventTime eventTime, Format format) {
    }

    /**
     * Alongside the integer width and height, this also carries the unapplied rotation in degrees
     * and a float pixel aspect ratio.
     */
    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    default void onVolumeChanged(EventTime eventTime, float volume) {
    }
}
