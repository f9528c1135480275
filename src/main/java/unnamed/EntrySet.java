/*
 * Entry-set view of a ClassToInstanceMap2. It reads the map's backing map on each call and hands
 * out entries through EntryIterator, so each entry's setValue checks the value against its class
 * key.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/** Set view of map entries which performs type checking. */
public class EntrySet extends ForwardingSet {
    public final ClassToInstanceMap2 map;

    public EntrySet(final ClassToInstanceMap2 map) {
        super(0);
        this.map = map;
    }

    @Override
    public Set delegate() {
        // Fetched again on each call, so the view follows later changes to the backing map.
        return this.map.backingMap.entrySet();
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(delegate().iterator());
    }

    @Override
    public Object n1() {
        return delegate();
    }

    @Override
    public Collection o1_2() {
        return delegate();
    }

    @Override
    public Object[] toArray() {
        return standardToArray();
    }

    @Override
    public Object[] toArray(Object[] array) {
        return standardToArray(array);
    }
}
