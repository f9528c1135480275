/*
 * Frame index whose event times are fetched from a CueSource once at construction, while cue
 * lookups go back to the source along with the stored session, format and header maps. A null
 * session map becomes an empty one; otherwise sessions are held as an unmodifiable view.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SegmentIndex implements FrameIndex {
    public final Map<String, FormatInfo> formats;
    public final Map<String, String> headers;
    public final Map<String, SessionInfo> sessions;
    public final CueSource source;
    public final long[] offsets;

    public SegmentIndex(CueSource source, Map<String, SessionInfo> sessions,
                        Map<String, FormatInfo> formats, Map<String, String> headers) {
        super();
        this.source = source;
        this.formats = formats;
        this.headers = headers;
        this.sessions = sessions != null ? Collections.unmodifiableMap(sessions) : Collections.emptyMap();
        this.offsets = source.getOffsets();
    }

    @Override
    public long getOffset(int index) {
        // An index outside 0 to size() - 1 throws ArrayIndexOutOfBoundsException.
        return this.offsets[index];
    }

    @Override
    public int size() {
        return this.offsets.length;
    }

    @Override
    public int indexOf(long offsetUs) {
        int index = ThrowableUtil.ceilingIndex(this.offsets, offsetUs, false, false);
        // A result past the last offset means no event remains and is reported as -1.
        return index < this.offsets.length ? index : -1;
    }

    @Override
    public List<TextCue> getEntries(long offsetUs) {
        return this.source.getEntries(offsetUs, this.sessions, this.formats, this.headers);
    }

    @LevelOption
    public Map<String, SessionInfo> getSessions(){
        return this.sessions;
    }

    @LevelOption
    public CueSource getSource(){
        return this.source;
    }
}
