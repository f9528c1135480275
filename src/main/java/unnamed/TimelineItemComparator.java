/*
 * Raw Comparator that casts both arguments to TimelineItem and delegates the ordering to
 * ItemTimeline.compareItems.
 */
package unnamed;

import java.util.Comparator;

public final class TimelineItemComparator implements Comparator {
    public TimelineItemComparator() {}

    @Override
    public final int compare(Object obj, Object obj2) {
        return ItemTimeline.compareItems((TimelineItem) obj, (TimelineItem) obj2);
    }

    public TimelineItemComparator(int i) {}
}
