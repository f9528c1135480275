/*
 * Collection that forwards every Collection method to the Collection returned by the abstract
 * delegate(), which subclasses supply. The standard-prefixed methods rebuild the same operations
 * on this object's own iterator(), size(), add() and toArray(T[]). A subclass that overrides one
 * forwarding method can route it through these helpers and stay consistent with its other
 * overrides.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

@BuildTarget
@CompatibilityMarker
public abstract class ForwardingCollection<E> extends DelegatingObject implements Collection<E> {
    /**
     * Both constructors pass 0 to DelegatingObject; the int argument of the second is ignored.
     */
    public ForwardingCollection() {
        super(0);
    }

    public ForwardingCollection(int i) {
        super(0);
    }

    public abstract Collection<E> delegate();

    /**
     * Exposes the delegate to DelegatingObject; ForwardingQueue overrides this to return its
     * queue.
     */
    @Override
    public Object delegateObject() {
        return delegate();
    }

    @Override
    public Iterator<E> iterator() {
        return delegate().iterator();
    }

    @Override
    public int size() {
        return delegate().size();
    }

    @CanIgnoreReturnValue
    @Override
    public boolean removeAll(Collection<?> c) {
        return delegate().removeAll(c);
    }

    @CanIgnoreReturnValue
    @Override
    public boolean retainAll(Collection<?> c) {
        return delegate().retainAll(c);
    }

    @Override
    public boolean contains(@NullableObject Object object) {
        return delegate().contains(object);
    }

    @CanIgnoreReturnValue
    @Override
    public boolean add(@ParametricNullness E element) {
        return delegate().add(element);
    }

    @CanIgnoreReturnValue
    @Override
    public boolean remove(@NullableObject Object object) {
        return delegate().remove(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return delegate().containsAll(collection);
    }

    @CanIgnoreReturnValue
    @Override
    public boolean addAll(Collection<? extends E> c) {
        return delegate().addAll(c);
    }

    @Override
    public void clear() {
        delegate().clear();
    }

    @CanIgnoreReturnValue
    @Override
    public <T> T[] toArray(T[] a) {
        return delegate().toArray(a);
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public Object[] toArray() {
        return delegate().toArray();
    }

    public boolean standardContains(@NullableObject Object object) {
        return IteratorUtils.contains(iterator(), object);
    }

    public boolean standardContainsAll(Collection<?> collection) {
        return com.google.common.collect.n.b(this, collection);
    }

    /**
     * Each element goes through this.add via IteratorUtils, so an overridden add applies to every
     * one.
     */
    public boolean standardAddAll(Collection<? extends E> iterable) {
        return IteratorUtils.addAll(this, iterable.iterator());
    }

    public void standardClear() {
        IteratorUtils.clear(iterator());
    }

    /**
     * Removes only the first element equal to object, using the iterator's remove, so the iterator
     * must support removal; on [a, b, a], removing a returns true and leaves [b, a].
     */
    public boolean standardRemove(@NullableObject Object object) {
        Iterator<E> it = iterator();
        while (it.hasNext()) {
            if (ObjectsEquals.equal(it.next(), object)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Both helpers remove through iterator(), so they also need an iterator that supports removal.
     */
    public boolean standardRemoveAll(Collection<?> c) {
        return IteratorUtils.removeAll(iterator(), c);
    }

    public boolean standardRetainAll(Collection<?> c) {
        return IteratorUtils.retainAll(iterator(), c);
    }

    /**
     * Allocates an array of exactly size() and passes it to toArray(T[]), so an overridden
     * toArray(T[]) decides the result.
     */
    public Object[] standardToArray() {
        return toArray(new Object[size()]);
    }

    public <T> T[] standardToArray(T[] array) {
        return ArrayHelper.toArray(this, array);
    }

    /**
     * True exactly when iterator() yields no element; size() is never called.
     */
    public boolean standardIsEmpty() {
        if (iterator().hasNext()) {
            return false;
        }
        return true;
    }

    public String standardToString() {
        return com.google.common.collect.n.l(this);
    }
}
