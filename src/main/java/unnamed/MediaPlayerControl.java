/*
 * Extends Player with media-source list editing, playback flags and track parameters, and nests
 * MediaPlayerBuilder, which assembles a MediaPlayerImpl. The builder starts from defaults set in
 * its constructor and lets callers replace parts through chainable setters. A single build
 * consumes it: once built is set, the setters guarded by checkState, and a second build, fail. The
 * release timeout and prepare-on-build flag are applied to the new player after construction
 * rather than passed to its constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.source.l;
import com.google.android.exoplayer2.source.t;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.List;
import androidx.annotation.Nullable;

public interface MediaPlayerControl extends Player {

    void setMediaSource(l mediaSource);

    void setShuffleModeEnabled(boolean shuffleModeEnabled);

    void setPlayWhenReady(boolean playWhenReady);

    void setMediaSourcesAt(List<l> mediaSources, int startingIndex, long startingPositionMs);

    void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems);

    void addMediaSourceAt(int index, l mediaSource);

    void setMediaSources(List<l> mediaSources);
    void setMediaSourcesReset(List<l> mediaSources, boolean resetPosition);

    void setMediaSourceWithPosition(l mediaSource, long startPositionMs);

    @Deprecated
    void setSingleMediaSource(l mediaSource);

    void addMediaSourceList(int index,List<l> mediaSources);

    @Deprecated
    void setMediaSourceReset(l mediaSource, boolean resetPosition, boolean resetState);
    boolean isLoadingMedia();

    void addMediaSources(List<l> mediaSources);

    PlayerMessage addListener(PlayerMessage.Target listener);

    TrackParameters getTrackParameters();

    void addMediaSource(l mediaSource);

    @Deprecated
    void retry();

    Looper getPlaybackLooper();

    void replaceMediaSource(l mediaSource, boolean resetPosition);

    void setMediaSourceFactory(t mediaSourceFactory);

    void setTrackParameters(@Nullable TrackParameters parameters);

    /**
     * Mutable, single-use builder; its fields are read only in build.
     */
    final class MediaPlayerBuilder {
        /**
         * Must be non-empty; the full constructor checks this.
         */
        public final Renderer[] renderers;
        public TrackSelector trackSelector;
        public MediaSourceFactory mediaSourceFactory;
        public LoadControl loadControl;
        public BandwidthMeter bandwidthMeter;
        public AnalyticsCollector analyticsCollector;
        public @Nullable
        Clock clock;
        public Looper playbackLooper;
        public boolean useLazyPreparation;
        public boolean pauseAtEndOfMediaItems;
        public TrackParameters trackSelectionParameters;
        /**
         * Zero by default; build copies it into the internal player only when it is positive.
         */
        public long releaseTimeoutMs;
        /**
         * Set by build; once true, guarded setters and build itself fail checkState.
         */
        public boolean built;
        /**
         * True by default; when false, build calls disablePrepareOnBuild on the new player.
         */
        public boolean prepareOnBuild;
        /**
         * Builds the default track selector, load control and analytics collector from context,
         * then delegates to the full constructor.
         */
        public MediaPlayerBuilder(Context context,Renderer... renderers) {
            this(renderers, new DefaultTrackSelector(context), new com.google.android.exoplayer2.source.e(context),
                    new DefaultLoadControl(), DefaultAnalyticsCollector.getInstance(context));
        }
        public MediaPlayerBuilder(Renderer[] renderers, TrackSelector trackSelector, MediaSourceFactory mediaSourceFactory,
                                  LoadControl loadControl, AnalyticsCollector analyticsCollector)
        {
            // Rejects an empty renderers array; a null array throws NullPointerException when
            // length is read.
            Preconditions4.checkArgument(renderers.length > 0);
            this.renderers = renderers;
            this.trackSelector = trackSelector;
            this.mediaSourceFactory = mediaSourceFactory;
            this.loadControl = loadControl;
            this.analyticsCollector = analyticsCollector;
            // The remaining options start at defaults: the default looper, lazy preparation on,
            // default track parameters and bandwidth meter, and prepare-on-build on. The release
            // timeout and pause-at-end keep their zero values.
            playbackLooper = Util.getDefaultLooper();
            useLazyPreparation = true;
            trackSelectionParameters = TrackParameters.DEFAULT;
            bandwidthMeter = BandwidthMeter.DEFAULT;
            prepareOnBuild = true;
        }
        /**
         * Only values above zero take effect in build; zero or a negative value leaves the
         * player's own timeout.
         */
        public MediaPlayerControl.MediaPlayerBuilder setReleaseTimeoutMs(long releaseTimeoutMs) {

            this.releaseTimeoutMs = releaseTimeoutMs;
            return this;
        }
        public MediaPlayerControl.MediaPlayerBuilder setPrepareOnBuild(boolean prepareOnBuild) {

            this.prepareOnBuild = prepareOnBuild;
            return this;
        }
        public MediaPlayerControl.MediaPlayerBuilder setClock(Clock clock) {
            Preconditions4.checkState(!built);
            this.clock = clock;
            return this;
        }

        public MediaPlayerControl.MediaPlayerBuilder setAnalyticsCollector(AnalyticsCollector analyticsCollector) {

            Preconditions4.checkState(!built);
            this.analyticsCollector = analyticsCollector;
            return this;
        }
        @LevelOption
        public MediaPlayerControl.MediaPlayerBuilder setBandwidthMeter(BandwidthMeter bandwidthMeter) {

            Preconditions4.checkState(!built);
            this.bandwidthMeter = bandwidthMeter;
            return this;
        }
        public MediaPlayerControl.MediaPlayerBuilder setLoadControl(LoadControl loadControl) {

            Preconditions4.checkState(!built);
            this.loadControl = loadControl;
            return this;
        }
        public MediaPlayerControl.MediaPlayerBuilder setPlaybackLooper(Looper playbackLooper) {

            Preconditions4.checkState(!built);
            this.playbackLooper = playbackLooper;
            return this;
        }
        public MediaPlayerControl.MediaPlayerBuilder setMediaSourceFactory(MediaSourceFactory mediaSourceFactory) {

            Preconditions4.checkState(!built);
            this.mediaSourceFactory = mediaSourceFactory;
            return this;
        }
        public MediaPlayerControl.MediaPlayerBuilder setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {

            Preconditions4.checkState(!built);
            this.pauseAtEndOfMediaItems = pauseAtEndOfMediaItems;
            return this;
        }
        public MediaPlayerControl.MediaPlayerBuilder setTrackSelectionParameters(TrackParameters trackSelectionParameters) {

            Preconditions4.checkState(!built);
            this.trackSelectionParameters = trackSelectionParameters;
            return this;
        }
        public MediaPlayerControl.MediaPlayerBuilder setTrackSelector(TrackSelector trackSelector) {

            Preconditions4.checkState(!built);
            this.trackSelector = trackSelector;
            return this;
        }
        public MediaPlayerControl.MediaPlayerBuilder setUseLazyPreparation(boolean useLazyPreparation) {

            Preconditions4.checkState(!built);
            this.useLazyPreparation = useLazyPreparation;
            return this;
        }
        /**
         * built is set before construction, so this builder cannot be reused even if the
         * constructor throws.
         */
        public MediaPlayerControl build() {
            Preconditions4.checkState(!built);
            built = true;
            MediaPlayerImpl player =
                    new MediaPlayerImpl(
                            renderers,
                            trackSelector,
                            mediaSourceFactory,
                            loadControl,
                            analyticsCollector,
                            clock,
                            useLazyPreparation,
                            trackSelectionParameters,
                            pauseAtEndOfMediaItems,
                            bandwidthMeter,
                            playbackLooper);
            // Example: 500 overrides the internal player's timeout; 0 or -1 leaves the value it
            // was constructed with.
            if (releaseTimeoutMs > 0) {
                player.internalPlayer.releaseTimeoutMs = releaseTimeoutMs;
            }
            if (!prepareOnBuild) {
                player.disablePrepareOnBuild();
            }
            return player;
        }
    }
}
