// Stand-in for the hohoplayer video player library (not served): handles the events that a video view's
// adapters send; a retry request plays the source again from where it stopped.
package org.zenmenex.hohoplayer.widget.videoview;

import org.zenmenex.hohoplayer.support.message.HoHoMessage;

public class VideoViewAdapterEventHandler {
    public static final int REQUEST_RETRY = -66009;

    public void onHandle(VideoView view, HoHoMessage message) {
        if (message.what == REQUEST_RETRY) requestRetry(view, message);
    }

    public void requestRetry(VideoView view, HoHoMessage message) {
        view.rePlay(view.getCurrentPosition());
    }
}
