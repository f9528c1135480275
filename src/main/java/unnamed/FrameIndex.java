/*
 * Contract for looking up subtitle cues and indexed event times by time.
 */
package unnamed;

import java.util.List;

public interface FrameIndex {
    int getEventTimeCount();

    List<SubtitleCue> getCues(long timeUs);

    long getEventTime(int index);

    int getNextEventTimeIndex(long timeUs);
}
