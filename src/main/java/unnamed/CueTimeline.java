/*
 * Holds a fixed copy of a list of timed cues and answers which cues are active at a given time.
 * The constructor flattens each cue's start and end into bounds in list order, and also keeps a
 * sorted copy. getOffset, size and indexOf treat the sorted copy as a list of event times, while
 * getEntries scans bounds in step with items. Active cues that have their own line are returned
 * first, followed by unpositioned cues with generated lines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueTimeline implements FrameIndex {
    public final List<CueSpan> items;
    /**
     * Holds pairs per item: bounds[2i] is item i's start and bounds[2i+1] is its end, so item
     * index i maps to 2i here.
     */
    public final long[] bounds;
    /**
     * Every start and end time, sorted ascending with duplicates kept, so its length is twice the
     * cue count.
     */
    public final long[] sortedBounds;

    public CueTimeline(List<CueSpan> list) {
        this.items = Collections.unmodifiableList(new ArrayList(list));
        this.bounds = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            CueSpan cue = list.get(i);
            long[] times = this.bounds;
            int i2 = i * 2;
            times[i2] = cue.startTime;
            times[i2 + 1] = cue.endTime;
        }
        long[] times = this.bounds;
        long[] sorted = Arrays.copyOf(times, times.length);
        this.sortedBounds = sorted;
        Arrays.sort(sorted);
    }

    /**
     * Orders spans by start time only, so two spans with equal starts compare as 0 whatever their
     * ends.
     */
    public static int compareStart(CueSpan cue1, CueSpan cue2) {
        return Long.compare(cue1.startTime, cue2.startTime);
    }

    @Override
    public long getOffset(int i) {
        ArgumentChecks.checkArgument(i >= 0);
        ArgumentChecks.checkArgument(i < this.sortedBounds.length);
        return this.sortedBounds[i];
    }

    @Override
    public int size() {
        return this.sortedBounds.length;
    }

    @Override
    public int indexOf(long time) {
        // Any index at or past the array length is reported as -1 rather than returned.
        int index = ArraySearch.binarySearchCeil(this.sortedBounds, time, false, false);
        if (index < this.sortedBounds.length) {
            return index;
        }
        return -1;
    }

    @Override
    public List<CueItem> getEntries(long time) {
        int i = 0;
        ArrayList<CueItem> entries = new ArrayList<>();
        ArrayList unpositioned = new ArrayList();
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            long[] times = this.bounds;
            int i3 = i2 * 2;
            // The start is inclusive and the end exclusive: a cue spanning 100 to 200 is active at
            // 100 and at 199, but not at 200.
            if (times[i3] <= time && time < times[i3 + 1]) {
                CueSpan cue = this.items.get(i2);
                CueItem item = cue.cue;
                // -Float.MAX_VALUE marks a cue without a line of its own
                if (item.line == -3.4028235E38f) {
                    unpositioned.add(cue);
                } else {
                    entries.add(item);
                }
            }
        }
        // cues without a line are stacked one per line, ordered by start time
        Collections.sort(unpositioned, new CueSpanComparator(0));
        for (; i < unpositioned.size(); i++) {
            CueItem item = ((CueSpan) unpositioned.get(i)).cue;
            item.getClass();
            CueItem.Builder builder = new CueItem.Builder(item);
            // The first unpositioned cue after sorting gets line -1, the next gets -2, and so on.
            builder.line = -1 - i;
            builder.lineType = 1;
            entries.add(builder.build());
        }
        return entries;
    }
}
