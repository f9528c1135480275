/*
 * Frame index with a single event time of zero that carries either one cue or none, as in EMPTY. A
 * query at or after zero returns the cue list, and indexOf answers 0 only for negative times,
 * since the lone event then still lies ahead.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CueSequence implements FrameIndex {
    public static final CueSequence EMPTY = new CueSequence();
    public final List<TextCue> cues;

    @Override
    public long getOffset(int index) {
        Preconditions4.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public int indexOf(long offsetUs) {
        return offsetUs < 0 ? 0 : -1;
    }

    @Override
    public List<TextCue> getEntries(long offsetUs) {
        return offsetUs >= 0 ? this.cues : Collections.emptyList();
    }

    public CueSequence(TextCue cue) {
        this.cues = Collections.singletonList(cue);
    }

    public CueSequence() {
        this.cues = Collections.emptyList();
    }
}
