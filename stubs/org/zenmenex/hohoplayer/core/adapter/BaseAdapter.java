// Stand-in for the hohoplayer video player library (not served): a part attached to a video view through
// a Bridge; it gets the player's events and may send events to the view's event handler.
package org.zenmenex.hohoplayer.core.adapter;

import android.view.View;
import org.zenmenex.hohoplayer.core.adapter.bridge.Bridge;
import org.zenmenex.hohoplayer.support.message.HoHoMessage;
import org.zenmenex.hohoplayer.widget.videoview.VideoView;

public abstract class BaseAdapter {
    public Bridge bridge;
    public VideoView videoView;

    /** The key a Bridge keeps this adapter under: its class's simple name. */
    public String getKey() {
        return getClass().getSimpleName();
    }

    /** A view laid over the video, or null. */
    public View getView() {
        return null;
    }

    public void onPlayerEvent(HoHoMessage message) {
    }

    /** Hands the event to the video view's event handler. */
    protected void notifyEvent(HoHoMessage message) {
        if (videoView != null) videoView.handleAdapterEvent(message);
    }
}
