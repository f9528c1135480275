/*
 * Key-filtered view of a multimap whose per-key values are sets. FilteredKeyMultimap does the
 * filtering, and this class narrows get, removeAll, replaceValues and entries to Set types by
 * casting the superclass's results. Its entry view, FilteredEntrySet, overrides equals and
 * hashCode, which a Set defines by its elements, by delegating to static helpers.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

@BuildTarget
@CompatibilityMarker
public final class FilteredSetMultimap<K, V> extends FilteredKeyMultimap<K, V> implements SetMultimapFilter<K, V> {
    /**
     * An inner class of FilteredKeyMultimap's Entries, so each instance needs an enclosing
     * multimap. Both constructors supply one through a qualified super call.
     */
    public class FilteredEntrySet extends FilteredKeyMultimap<K, V>.Entries implements Set<Map.Entry<K, V>> {
        public FilteredEntrySet(final FilteredSetMultimap outer) {
            outer.super();
        }

        @Override
        public boolean equals(@NullableObject Object obj) {
            return com.google.common.collect.o1.g(this, obj);
        }

        @Override
        public int hashCode() {
            return com.google.common.collect.o1.k(this);
        }

        // Binds the entry view to the given multimap as its enclosing instance.
        public FilteredEntrySet(FilteredKeyMultimap parent) {
            parent.super();
        }
    }

    /**
     * Builds a new FilteredEntrySet bound to this multimap on each call. createEntrySet below does
     * the same but with a Set return type.
     */
    @Override
    public Collection createEntries() {
        return new FilteredEntrySet((FilteredKeyMultimap) this);
    }

    public Set<Map.Entry<K, V>> createEntrySet() {
        return new FilteredEntrySet((FilteredKeyMultimap) this);
    }

    @Override
    public SetMultimap<K, V> getUnfiltered() {
        // The cast holds for the typed constructor. Callers of the raw-typed constructor must also
        // pass a SetMultimap, or this throws ClassCastException.
        return (SetMultimap) this.unfiltered;
    }

    @Override
    public Set<V> removeAll(@NullableObject Object key) {
        // Narrows the type by cast only; a result that is not a Set would throw ClassCastException
        // here.
        return (Set) super.removeAll(key);
    }

    public FilteredSetMultimap(SetMultimap<K, V> unfiltered, Predicate<? super K> keyPredicate) {
        super(unfiltered, keyPredicate);
    }

    @Override
    public Set<V> replaceValues(@ParametricNullable K key, Iterable<? extends V> values) {
        return (Set) super.replaceValues(key, values);
    }

    @Override
    public Set<V> get(@ParametricNullable K key) {
        return (Set) super.get(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entries() {
        return (Set) super.entries();
    }

    public FilteredSetMultimap(Multimap unfiltered, Predicate keyPredicate) {
        super(unfiltered, keyPredicate);
    }
}
