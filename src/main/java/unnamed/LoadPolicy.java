/*
 * Contract with no shown implementation: lifecycle callbacks, a track-selection callback taking
 * renderers, ExoPlayer track groups and selections, an allocator getter, back-buffer queries and
 * two boolean load and start decisions.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

public interface LoadPolicy {

    void onReleased();
    boolean retainBackBuffer();
    boolean shouldStartPlayback(long j, float f, boolean z);
    boolean shouldContinueLoading(long j, long j2, float f);
    void onStopped();

    void onPrepared();

    void onTracksSelected(PlayerRenderer[] renderers, TrackGroupArray trackGroups, TrackSelections selections);

    BufferAllocator getAllocator();

    long getBackBufferDurationUs();
}
