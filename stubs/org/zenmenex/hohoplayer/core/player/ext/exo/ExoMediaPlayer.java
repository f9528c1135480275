// Stand-in for the hohoplayer video player library (not served): its decoder, handing on to media3's
// ExoPlayer; it keeps the play state and reports the player events.
package org.zenmenex.hohoplayer.core.player.ext.exo;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import org.zenmenex.hohoplayer.config.PlayerCacher;
import org.zenmenex.hohoplayer.config.PlayerConfig;
import org.zenmenex.hohoplayer.core.player.listener.OnPlayerEventListener;
import org.zenmenex.hohoplayer.core.source.DataSource;
import org.zenmenex.hohoplayer.support.log.PlayerLog;
import org.zenmenex.hohoplayer.support.message.HoHoMessage;

public final class ExoMediaPlayer {
    public static final int STATE_END = -2;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;

    /** Makes this the decoder that video views use (the only one here). */
    public static void addThis(boolean asDefault) {
        if (asDefault) PlayerConfig.setDefaultDecoder(ExoMediaPlayer.class.getName());
    }

    private final Context context;
    private ExoPlayer player;
    private View renderView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnPlayerEventListener listener;
    private DataSource dataSource;
    private int state = STATE_IDLE;
    private boolean renderStarted;

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_STARTED) return;
            Bundle extra = new Bundle();
            extra.putInt("current", (int) player.getCurrentPosition());
            extra.putInt("duration", getDuration());
            listener.onPlayerEvent(new HoHoMessage(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, extra));
            handler.postDelayed(this, 1000);
        }
    };

    public ExoMediaPlayer(Context context, OnPlayerEventListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** The ExoPlayer is built when a source is first set, so views that never play hold none. */
    private void build() {
        player = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(PlayerCacher.dataSourceFactory(context)))
                .build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_READY && state == STATE_INITIALIZED) state = STATE_PREPARED;
                if (playbackState == Player.STATE_ENDED) {
                    state = STATE_PLAYBACK_COMPLETE;
                    listener.onPlayerEvent(new HoHoMessage(OnPlayerEventListener.PLAYER_EVENT_ON_PLAYBACK_COMPLETE, null));
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying && !renderStarted) {
                    renderStarted = true;
                    listener.onPlayerEvent(new HoHoMessage(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null));
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                PlayerLog.d("ExoMediaPlayer", "playback error: " + error.getMessage());
                state = STATE_ERROR;
            }
        });
        setRenderView(renderView);
    }

    public int getState() {
        return state;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource source) {
        if (player == null) build();
        dataSource = source;
        renderStarted = false;
        Uri uri = source.getRawId() != -1
                ? Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + source.getRawId())
                : Uri.parse(source.getData() == null ? "" : source.getData());
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        state = STATE_INITIALIZED;
        listener.onPlayerEvent(new HoHoMessage(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, null));
    }

    public void setRenderView(View view) {
        renderView = view;
        if (player == null) return;
        if (view instanceof TextureView) player.setVideoTextureView((TextureView) view);
        else if (view instanceof SurfaceView) player.setVideoSurfaceView((SurfaceView) view);
    }

    public void start() {
        if (player == null || state == STATE_END) return;
        if (state == STATE_STOPPED || state == STATE_ERROR || state == STATE_PLAYBACK_COMPLETE) {
            if (state == STATE_PLAYBACK_COMPLETE) player.seekTo(0);
            player.prepare();
        }
        player.play();
        state = STATE_STARTED;
        handler.removeCallbacks(timer);
        handler.post(timer);
    }

    public void pause() {
        if (state != STATE_STARTED) return;
        player.pause();
        state = STATE_PAUSED;
    }

    public void resume() {
        if (state == STATE_PAUSED || state == STATE_PREPARED) start();
    }

    public void seekTo(int msec) {
        if (player != null) player.seekTo(msec);
    }

    public void stop() {
        if (player == null || state == STATE_END) return;
        player.stop();
        state = STATE_STOPPED;
    }

    /** ExoPlayer has one volume for both channels; the left one is used. */
    public void setVolume(float left, float right) {
        if (player != null) player.setVolume(left);
    }

    public void release() {
        handler.removeCallbacks(timer);
        if (player != null) player.release();
        player = null;
        dataSource = null;
        state = STATE_END;
    }

    public int getCurrentPosition() {
        return player == null ? 0 : (int) player.getCurrentPosition();
    }

    public int getDuration() {
        long duration = player == null ? 0 : player.getDuration();
        return duration < 0 ? 0 : (int) duration;
    }
}
