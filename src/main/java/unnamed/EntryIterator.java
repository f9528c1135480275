/*
 * Iterator over map entries that wraps each raw Map.Entry from the backing iterator in a
 * WrappedEntry, so setValue through iteration is type-checked.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** {@link TransformingIterator} that wraps raw entries in a {@link WrappedEntry}. */
public class EntryIterator extends TransformingIterator {
    /**
     * The entrySet parameter is not stored; only the backing iterator is kept.
     */
    public EntryIterator(final EntrySet entrySet, Iterator backingIterator) {
        super(backingIterator);
    }

    @Override
    public Object transform(Object from) {
        // Bridges the untyped transform to the Map.Entry overload.
        return transform((Map.Entry) from);
    }

    public Map.Entry transform(Map.Entry from) {
        return new WrappedEntry(from);
    }

    public EntryIterator(Iterator iterator) {
        super(iterator);
    }
}
