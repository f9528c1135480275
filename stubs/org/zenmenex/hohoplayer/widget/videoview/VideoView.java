// Stand-in for the hohoplayer video player library (not served): a view that plays a DataSource through
// ExoMediaPlayer, shows its Bridge's adapter views over the video and reports the player events to its
// listener and adapters.
package org.zenmenex.hohoplayer.widget.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import org.zenmenex.hohoplayer.core.adapter.BaseAdapter;
import org.zenmenex.hohoplayer.core.adapter.bridge.Bridge;
import org.zenmenex.hohoplayer.core.player.ext.exo.ExoMediaPlayer;
import org.zenmenex.hohoplayer.core.player.listener.OnPlayerEventListener;
import org.zenmenex.hohoplayer.core.render.AspectRatio;
import org.zenmenex.hohoplayer.core.source.DataSource;
import org.zenmenex.hohoplayer.support.message.HoHoMessage;

public class VideoView extends FrameLayout {
    private final ExoMediaPlayer player;
    private View renderView;
    private Bridge bridge;
    private VideoViewAdapterEventHandler videoViewEventHandler;
    private OnPlayerEventListener onPlayerEventListener;
    private AspectRatio aspectRatio = AspectRatio.AspectRatio_FIT_PARENT;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new ExoMediaPlayer(context, this::dispatchPlayerEvent);
        setRenderType(0, false);
    }

    private void dispatchPlayerEvent(HoHoMessage message) {
        if (onPlayerEventListener != null) onPlayerEventListener.onPlayerEvent(message);
        if (bridge != null) for (BaseAdapter adapter : bridge.getAdapters()) adapter.onPlayerEvent(message);
    }

    /** Clips the view and its video to a rectangle with corners of the given radius (px). */
    public void setRoundRectShape(float radius) {
        setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(View view, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** Called by an adapter: the event goes to the event handler. */
    public void handleAdapterEvent(HoHoMessage message) {
        if (videoViewEventHandler != null) videoViewEventHandler.onHandle(this, message);
    }

    /** 0 draws into a TextureView, 1 into a SurfaceView; the view is kept unless forced. */
    public void setRenderType(int renderType, boolean force) {
        if (renderView != null && !force) return;
        if (renderView != null) removeView(renderView);
        renderView = renderType == 1 ? new SurfaceView(getContext()) : new TextureView(getContext());
        addView(renderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.setRenderView(renderView);
    }

    public Bridge getBridge() {
        return bridge;
    }

    public void setBridge(Bridge newBridge) {
        if (bridge != null) {
            for (BaseAdapter adapter : bridge.getAdapters()) {
                adapter.videoView = null;
                View v = adapter.getView();
                if (v != null && v.getParent() == this) removeView(v);
            }
        }
        bridge = newBridge;
        if (bridge == null) return;
        for (BaseAdapter adapter : bridge.getAdapters()) {
            adapter.videoView = this;
            View v = adapter.getView();
            if (v != null && v.getParent() == null) addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public VideoViewAdapterEventHandler getVideoViewEventHandler() {
        return videoViewEventHandler;
    }

    public void setVideoViewEventHandler(VideoViewAdapterEventHandler handler) {
        videoViewEventHandler = handler;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        onPlayerEventListener = listener;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
    }

    public DataSource getDataSource() {
        return player.getDataSource();
    }

    public void setDataSource(DataSource dataSource) {
        player.setDataSource(dataSource);
    }

    /** ExoMediaPlayer.STATE_*; 6 is playback complete. */
    public int getState() {
        return player.getState();
    }

    public boolean isInPlaybackState() {
        int s = player.getState();
        return s != ExoMediaPlayer.STATE_END && s != ExoMediaPlayer.STATE_ERROR && s != ExoMediaPlayer.STATE_IDLE
                && s != ExoMediaPlayer.STATE_INITIALIZED && s != ExoMediaPlayer.STATE_STOPPED;
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.resume();
    }

    public void seekTo(int msec) {
        player.seekTo(msec);
    }

    public void stop() {
        player.stop();
    }

    /** Sets the video's volume, from 0 (muted) to 1. */
    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    /** Sets the same source again and plays it from msec. */
    public void rePlay(int msec) {
        DataSource source = player.getDataSource();
        if (source == null) return;
        player.setDataSource(source);
        player.seekTo(msec);
        player.start();
    }

    public void stopPlayback() {
        player.release();
    }
}
