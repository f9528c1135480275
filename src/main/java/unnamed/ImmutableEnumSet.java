/*
 * Wraps an EnumSet in a read-only set type whose size, membership, equality, hash and string form
 * all go to the wrapped EnumSet. The factory of chooses the result by size and returns this class
 * only for two or more constants. Iteration hands out an unmodifiable wrapper around the EnumSet's
 * iterator. Serialization goes through SerializedForm, which keeps the EnumSet and wraps a clone
 * of it on restore.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * Immutable set backed by an {@link java.util.EnumSet}.
 */
@NonNullElementsByDefault
@PortableType(emulated = true, serializable = true)
public final class ImmutableEnumSet<E extends Enum<E>> extends com.google.common.collect.p0<E> {

  /**
   * Size 0 returns the shared j1.o instance, and size 1 returns a SingleElementSet of its only
   * element. Larger sets are stored as given, not copied, so the caller must not change set
   * afterwards.
   */
  public static <E extends Enum<E>> com.google.common.collect.p0<E> of(EnumSet<E> set) {
    switch (set.size()) {
      case 0:
        return (com.google.common.collect.p0<E>) (com.google.common.collect.p0) com.google.common.collect.j1.o;
      case 1:
        // Create a single-element immutable set
        return new SingleElementSet<E>(CollectionsHelper.onlyElement(set.iterator()));
      default:
        return new ImmutableEnumSet<E>(set);
    }
  }

  /**
   * Transient, so default serialization carries no elements. j supplies a SerializedForm that
   * holds them instead.
   */
  public final transient EnumSet<E> delegate;

  @LazilyComputed public transient int hashCodeCache;

  public ImmutableEnumSet(EnumSet<E> delegate) {
    this.delegate = delegate;
  }

  @Override
  public ReadOnlyIterator<E> h_4() {
    return CollectionsHelper.unmodifiable(delegate.iterator());
  }

  @Override
  public Iterator iterator() {
    return h_4();
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public boolean contains(@NullableObject Object object) {
    return delegate.contains(object);
  }

  @Override
  public boolean containsAll(Collection<?> collection) {
    // Unwrapping hands EnumSet.containsAll a raw EnumSet instead of this wrapper.
    if (collection instanceof ImmutableEnumSet) {
      collection = ((ImmutableEnumSet<?>) collection).delegate;
    }
    return delegate.containsAll(collection);
  }

  @Override
  public boolean isEmpty() {
    return delegate.isEmpty();
  }

  @Override
  public boolean equals(@NullableObject Object object) {
    // The identity check skips the comparison for the same object. Unwrapping then makes two
    // wrappers holding equal EnumSets compare equal.
    if (object == this) {
      return true;
    }
    if (object instanceof ImmutableEnumSet) {
      object = ((ImmutableEnumSet<?>) object).delegate;
    }
    return delegate.equals(object);
  }

  @Override
  public boolean g() {
    return false;
  }

  @Override
  public boolean P() {
    return true;
  }

  @Override
  public int hashCode() {
    // A value of 0 means the hash has not been computed yet. A set whose real hash is 0 is
    // recomputed on every call, with the same result. Threads racing here store identical values.
    int result = hashCodeCache;
    return (result == 0) ? hashCodeCache = delegate.hashCode() : result;
  }

  @Override
  public String toString() {
    return delegate.toString();
  }

  @Override
  @NotPortable
  public Object j() {
    // Replaces this object in the stream with a SerializedForm holding the delegate EnumSet.
    return new SerializedForm<E>(delegate);
  }

  @NotPortable
  private void rejectStream(ObjectInputStream stream) throws InvalidObjectException {
    throw new InvalidObjectException("Use SerializedForm");
  }

  @NotPortable
  public static class SerializedForm<E extends Enum<E>> implements Serializable {
    public static final long VERSION = 0L;

    public final EnumSet<E> delegate;

    public SerializedForm(EnumSet<E> delegate) {
      this.delegate = delegate;
    }

    public Object restore() {
      // Clones before wrapping, so the restored set shares no EnumSet with the form it came from.
      return new ImmutableEnumSet<E>(delegate.clone());
    }
  }
}
