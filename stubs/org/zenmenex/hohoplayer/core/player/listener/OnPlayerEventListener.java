// Stand-in for the hohoplayer video player library (not served): receives the player's events.
package org.zenmenex.hohoplayer.core.player.listener;

import org.zenmenex.hohoplayer.support.message.HoHoMessage;

public interface OnPlayerEventListener {
    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    int PLAYER_EVENT_ON_VIDEO_RENDER_START = -99015;
    int PLAYER_EVENT_ON_PLAYBACK_COMPLETE = -99016;
    /** Extras "current" and "duration", in milliseconds. */
    int PLAYER_EVENT_ON_TIMER_UPDATE = -99019;

    void onPlayerEvent(HoHoMessage message);
}
