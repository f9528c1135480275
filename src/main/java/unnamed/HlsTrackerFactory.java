/*
 * Factory for HLS playlist trackers: each call constructs a new
 * com.google.android.exoplayer2.source.hls.playlist.a from its three arguments and returns it. The
 * int constructor ignores its argument.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;

public final class HlsTrackerFactory implements HlsPlaylistTracker.a {
    public HlsTrackerFactory() {
    }

    @Override
    public final HlsPlaylistTracker a(DataSourceProvider dataSourceProvider, com.google.android.exoplayer2.upstream.j policy, PlaylistParserFactory parserFactory) {
        return new com.google.android.exoplayer2.source.hls.playlist.a(dataSourceProvider, policy, parserFactory);
    }

    public HlsTrackerFactory(int i) {
    }
}
