/*
 * A Comparator that casts both arguments to Integer and leaves the ordering to
 * DefaultTrackSelector.l; non-Integer arguments fail with ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Comparator;

public final class TrackSelectorComparator implements Comparator {
    public TrackSelectorComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return DefaultTrackSelector.l((Integer) obj, (Integer) obj2);
    }

    /**
     * The int argument is ignored.
     */
    public TrackSelectorComparator(int i) {
    }
}
