/*
 * Joins an ordered collection of child timelines into one timeline. For each child it stores the
 * timeline, the uid and the running totals of windows and periods that come before it. Index
 * lookups map a global window or period index back to a child through those offset arrays, and uid
 * lookups go through a hash map. All of these tables are filled once, in the constructor.
 */
package unnamed;

import com.google.android.exoplayer2.source.t;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class ConcatenatedTimeline extends ForwardingTimeline {
    public final int[] firstPeriodIndices;
    public final int[] firstWindowIndices;
    public final int periodCount;
    public final Timeline[] timelines;
    public final Object[] uids;
    public final HashMap<Object, Integer> uidToIndex;
    public final int windowCount;

    public ConcatenatedTimeline(Collection<? extends MediaItemHolder> collection, t order) {
        super(false, order);
        int periodOffset = 0;
        int size = collection.size();
        this.firstWindowIndices = new int[size];
        this.firstPeriodIndices = new int[size];
        this.timelines = new Timeline[size];
        this.uids = new Object[size];
        this.uidToIndex = new HashMap<>();
        int windowOffset = 0;
        int index = 0;
        // Example: children with 2 and 3 windows give firstWindowIndices {0, 2} and windowCount 5;
        // a child with no windows repeats the offset of the child before it.
        for (MediaItemHolder mediaItemHolder : collection) {
            this.timelines[index] = mediaItemHolder.getTimeline();
            this.firstPeriodIndices[index] = periodOffset;
            this.firstWindowIndices[index] = windowOffset;
            periodOffset += this.timelines[index].getPeriodCount();
            windowOffset += this.timelines[index].getWindowCount();
            this.uids[index] = mediaItemHolder.getUid();
            // A repeated uid overwrites the earlier entry, so a lookup by that uid returns the
            // last child that carried it.
            this.uidToIndex.put(this.uids[index], Integer.valueOf(index));
            index++;
        }
        this.periodCount = periodOffset;
        this.windowCount = windowOffset;
    }

    public List<Timeline> getTimelinesList() {
        // Arrays.asList gives a fixed-size view backed by the internal array, not a copy.
        return Arrays.asList(this.timelines);
    }

    @Override
    public int getWindowCount() {
        return this.windowCount;
    }

    @Override
    public int getPeriodCount() {
        return this.periodCount;
    }

    @Override
    public int getChildIndexByWindowIndex(int i) {
        // Runs a floor search over the window start offsets with i + 1 as the key; with offsets
        // {0, 2}, window 3 lies in child 1's range.
        return Util.binarySearchFloor(this.firstWindowIndices, i + 1, false, false);
    }

    @Override
    public int getChildIndexByPeriodIndex(int i) {
        return Util.binarySearchFloor(this.firstPeriodIndices, i + 1, false, false);
    }

    @Override
    public int getChildIndexByChildUid(Object obj) {
        Integer num = this.uidToIndex.get(obj);
        // An unknown uid gives -1 instead of throwing.
        return num == null ? -1 : num.intValue();
    }

    @Override
    public int getFirstWindowIndexByChildIndex(int i) {
        return this.firstWindowIndices[i];
    }

    @Override
    public int getFirstPeriodIndexByChildIndex(int i) {
        return this.firstPeriodIndices[i];
    }

    @Override
    public Timeline getTimelineByChildIndex(int i) {
        return this.timelines[i];
    }

    @Override
    public Object getChildUidByChildIndex(int i) {
        return this.uids[i];
    }
}
