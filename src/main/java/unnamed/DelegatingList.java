/*
 * Abstract List whose standard methods answer from Collections.EMPTY_LIST, while helper methods
 * pass the list itself to ListHelpers. Subclasses supply only backingList(). Reads therefore
 * behave as on an empty list, and the add, remove and set overloads taking an index throw.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// List operations call backingList() and then act on the empty list.
@CompatibilityMarker
@BuildTarget
public abstract class DelegatingList<E> extends DelegatingCollection<E> implements List<E> {
    public DelegatingList() {
        super(0);
    }

    /**
     * Each overridden List method calls this first and discards the return value, so only the
     * subclass implementation's side effects matter.
     */
    public abstract List<E> backingList();

    @Override
    public void add(int index, @ElementNullness E element) {
        backingList();
        // AbstractList.add(int, E) throws UnsupportedOperationException for any index.
        Collections.EMPTY_LIST.add(index, element);
    }

    @Override
    @IgnorableResult
    public boolean addAll(int index, Collection<? extends E> elements) {
        backingList();
        // A non-empty collection reaches add and throws UnsupportedOperationException.
        return Collections.EMPTY_LIST.addAll(index, elements);
    }

    public boolean appendElement(@ElementNullness E element) {
        // Inserts at index size(); true is returned only if add returns normally, matching the
        // Collection.add contract.
        add(size(), element);
        return true;
    }

    public boolean insertAll(int index, Iterable<? extends E> elements) {
        return ListHelpers.addAllAt(this, index, elements);
    }

    public boolean listEquals(@NullableObject Object object) {
        return ListHelpers.listEquals(this, object);
    }

    public int listHashCode() {
        return ListHelpers.listHashCode(this);
    }

    public int indexOfItem(@NullableObject Object element) {
        return ListHelpers.indexOf(this, element);
    }

    public Iterator<E> iterate() {
        // Iteration goes through the overridden no-arg listIterator().
        return listIterator();
    }

    public int lastIndexOfItem(@NullableObject Object element) {
        return ListHelpers.lastIndexOf(this, element);
    }

    public ListIterator<E> listIteratorStart() {
        return listIterator(0);
    }

    public ListIterator<E> listIteratorAt(int start) {
        return ListHelpers.listIteratorAt(this, start);
    }

    public List<E> subListRange(int fromIndex, int toIndex) {
        return ListHelpers.subList(this, fromIndex, toIndex);
    }

    @Override
    public boolean equals(@NullableObject Object object) {
        // Identity short-circuits to true; otherwise the result is EMPTY_LIST.equals, which is
        // true for any empty List and false for anything else.
        if (object != this) {
            backingList();
            if (!Collections.EMPTY_LIST.equals(object)) {
                return false;
            }
        }
        return true;
    }

    @Override
    @ElementNullness
    public E get(int index) {
        backingList();
        // The list is empty, so every index throws IndexOutOfBoundsException.
        return (E) Collections.EMPTY_LIST.get(index);
    }

    @Override
    public int hashCode() {
        backingList();
        // An empty List's hash code is 1 under the List contract, consistent with equals.
        return Collections.EMPTY_LIST.hashCode();
    }

    @Override
    public int indexOf(@NullableObject Object element) {
        backingList();
        // Returns -1 for every element, null included; lastIndexOf behaves the same.
        return Collections.EMPTY_LIST.indexOf(element);
    }

    @Override
    public int lastIndexOf(@NullableObject Object element) {
        backingList();
        return Collections.EMPTY_LIST.lastIndexOf(element);
    }

    @Override
    public ListIterator<E> listIterator() {
        backingList();
        // The iterator's hasNext() is false from the start.
        return Collections.EMPTY_LIST.listIterator();
    }

    @Override
    public Object delegateObject() {
        backingList();
        // Returns the shared immutable EMPTY_LIST instance; delegateCollection does the same.
        return Collections.EMPTY_LIST;
    }

    @Override
    public Collection delegateCollection() {
        backingList();
        return Collections.EMPTY_LIST;
    }

    @Override
    @ElementNullness
    @IgnorableResult
    public E remove(int index) {
        backingList();
        // AbstractList.remove(int) throws UnsupportedOperationException; set below does the same.
        return (E) Collections.EMPTY_LIST.remove(index);
    }

    @Override
    @ElementNullness
    @IgnorableResult
    public E set(int index, @ElementNullness E element) {
        backingList();
        return (E) Collections.EMPTY_LIST.set(index, element);
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        backingList();
        // Only subList(0, 0) succeeds; any other range throws.
        return Collections.EMPTY_LIST.subList(fromIndex, toIndex);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        backingList();
        // Only index 0 is accepted; any other index throws IndexOutOfBoundsException.
        return Collections.EMPTY_LIST.listIterator(index);
    }

    /**
     * Ignores its argument and builds the same state as the no-arg constructor.
     */
    public DelegatingList(int unused) {
        super(0);
    }
}
