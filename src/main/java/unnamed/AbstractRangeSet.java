/*
 * Partial RangeSet that builds most queries on the subclass hooks encloses, rangeContaining,
 * asRanges and subRangeSet. Bulk add and remove loop over the given ranges and call the
 * single-range add and remove. Those two throw UnsupportedOperationException here, so a mutable
 * subclass must override both, and clear goes through remove as well. Equality, hashing and text
 * all come from asRanges, so this set equals any RangeSet whose range view is equal.
 */
package unnamed;

import androidx.annotation.Nullable;

@GwtCompatible
@ElementsAreNonnullByDefault
public abstract class AbstractRangeSet<C extends Comparable> implements RangeSet<C> {
    @Override
    public abstract boolean encloses(Range<C> range);

    @Override
    @Nullable
    public abstract Range<C> rangeContaining(C value);

    public AbstractRangeSet() {
    }

    public AbstractRangeSet(int i) {
    }

    @Override
    public boolean contains(C value) {
        // A value is contained exactly when some range of the set holds it, so a null from
        // rangeContaining means absent.
        return rangeContaining(value) != null;
    }

    @Override
    public boolean intersects(Range<C> otherRange) {
        // Restricting the set to otherRange and checking for emptiness answers overlap without
        // walking every range.
        return !subRangeSet(otherRange).isEmpty();
    }

    @Override
    public boolean enclosesAll(RangeSet<C> other) {
        return enclosesAll(other.asRanges());
    }

    @Override
    public boolean enclosesAll(Iterable<Range<C>> ranges) {
        // Stops at the first range not enclosed; an empty iterable is enclosed trivially and
        // yields true.
        for (Range<C> range : ranges) {
            if (!encloses(range)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return asRanges().isEmpty();
    }

    @Override
    public void add(Range<C> range) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove(Range<C> range) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Removing the range that spans all values empties the set.
        remove(Range.all());
    }

    @Override
    public void addAll(RangeSet<C> rangeSet) {
        // The raw cast lets the other set's range view be passed to the Iterable overload.
        addAll((Iterable) rangeSet.asRanges());
    }

    @Override
    public void addAll(Iterable<Range<C>> ranges) {
        for (Range<C> range : ranges) {
            add(range);
        }
    }

    @Override
    public void removeAll(RangeSet<C> rangeSet) {
        removeAll((Iterable) rangeSet.asRanges());
    }

    @Override
    public void removeAll(Iterable<Range<C>> ranges) {
        for (Range<C> range : ranges) {
            remove(range);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RangeSet) {
            // Any RangeSet implementation can equal this one when their range views are equal.
            return asRanges().equals(((RangeSet) obj).asRanges());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Final and based on the same view as equals, so equal sets keep equal hashes.
        return asRanges().hashCode();
    }

    @Override
    public final String toString() {
        return asRanges().toString();
    }
}
