/*
 * Declares a set of ranges over a Comparable type, with point and range queries, views such as the
 * complement, the sub-range set and the ascending or descending ranges, and mutators that take a
 * single range, another RangeSet or an Iterable of ranges. rangeContaining may return null.
 * equals, hashCode and toString are redeclared so that the contract covers them.
 */
package unnamed;

import java.util.Set;

@DoNotMock("Use ImmutableRangeSet or TreeRangeSet")
@BuildTarget
@Nullness
public interface RangeSet<C extends Comparable> {
    void add(Range<C> range);

    Set<Range<C>> asDescendingSetOfRanges();

    Set<Range<C>> asRanges();

    void clear();

    RangeSet<C> complement();

    boolean contains(C c);

    boolean encloses(Range<C> range);

    boolean enclosesAll(RangeSet<C> rangeSet);

    @Override
    boolean equals(@NullableObject Object other);

    void addAll(Iterable<Range<C>> ranges);

    @Override
    int hashCode();

    boolean enclosesAll(Iterable<Range<C>> ranges);

    boolean isEmpty();

    void addAll(RangeSet<C> rangeSet);

    void removeAll(RangeSet<C> rangeSet);

    void removeAll(Iterable<Range<C>> ranges);

    void remove(Range<C> range);

    boolean intersects(Range<C> range);

    @NullableObject
    Range<C> rangeContaining(C c);

    Range<C> span();

    RangeSet<C> subRangeSet(Range<C> view);

    @Override
    String toString();
}
