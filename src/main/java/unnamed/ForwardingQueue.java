/*
 * Queue counterpart of ForwardingCollection: delegateQueue() supplies the queue, and delegate()
 * and delegateObject() both return it, so every forwarded Collection and Queue call reaches the
 * same object. The standard helpers build offer, peek and poll out of this object's add, element
 * and remove.
 */
package unnamed;

import java.util.Collection;
import java.util.NoSuchElementException;
import java.util.Queue;

@BuildTarget
@CompatibilityMarker
public abstract class ForwardingQueue<E> extends ForwardingCollection<E> implements Queue<E> {
    public ForwardingQueue() {
        super(0);
    }

    public ForwardingQueue(int i) {
        super(0);
    }

    public abstract Queue<E> delegateQueue();

    @Override
    public Collection delegate() {
        return delegateQueue();
    }

    @Override
    public Object delegateObject() {
        return delegateQueue();
    }

    @CanIgnoreReturnValue
    @Override
    public boolean offer(@ParametricNullness E o) {
        return delegateQueue().offer(o);
    }

    @NullableObject
    @CanIgnoreReturnValue
    @Override
    public E poll() {
        return delegateQueue().poll();
    }

    @ParametricNullness
    @CanIgnoreReturnValue
    @Override
    public E remove() {
        return delegateQueue().remove();
    }

    @NullableObject
    @Override
    public E peek() {
        return delegateQueue().peek();
    }

    @ParametricNullness
    @Override
    public E element() {
        return delegateQueue().element();
    }

    /**
     * Turns a refusal from add, signalled by IllegalStateException, into false; a subclass must
     * not also implement add through offer, or the two calls would recurse.
     */
    public boolean standardOffer(@ParametricNullness E e) {
        try {
            return add(e);
        } catch (IllegalStateException e2) {
            return false;
        }
    }

    /**
     * This helper and standardPoll turn the NoSuchElementException that element() or remove()
     * throw on an empty queue into null.
     */
    @NullableObject
    public E standardPeek() {
        try {
            return element();
        } catch (NoSuchElementException e) {
            return null;
        }
    }

    @NullableObject
    public E standardPoll() {
        try {
            return remove();
        } catch (NoSuchElementException e) {
            return null;
        }
    }
}
