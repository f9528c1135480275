/*
 * Ordering that puts null before every non-null value and otherwise defers to a wrapped delegate.
 * Its reverse, nullsFirst and nullsLast overrides build results straight from the delegate instead
 * of stacking wrappers. Equality and hashing depend only on the delegate.
 */
package unnamed;

import java.io.Serializable;

@BuildTarget
@CompatibilityMarker(serializable = true)
public final class NullsFirstOrdering<T> extends Ordering<T> implements Serializable {
  public final Ordering<? super T> delegate;

  public NullsFirstOrdering(Ordering<? super T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public int compare(@NullableObject T left, @NullableObject T right) {
    // Identical references, including two nulls, are equal before any null check. Example:
    // compare(null, "a") gives -1 and compare("a", null) gives 1 without calling the delegate.
    if (left == right) {
      return 0;
    }
    if (left == null) {
      return -1;
    }
    if (right == null) {
      return 1;
    }
    return delegate.compare(left, right);
  }

  @Override
  public <S extends T> Ordering<S> reverse() {
    // Reversing puts nulls last over the reversed delegate.
    return delegate.<S>reverse().nullsLast();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <S extends T> Ordering<S> nullsFirst() {
    return (Ordering<S>) this;
  }

  @Override
  public <S extends T> Ordering<S> nullsLast() {
    // Asking the delegate directly avoids leaving a nulls-first wrapper under a nulls-last one.
    return delegate.nullsLast();
  }

  @Override
  public boolean equals(@NullableObject Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof NullsFirstOrdering) {
      NullsFirstOrdering<?> that = (NullsFirstOrdering<?>) object;
      return this.delegate.equals(that.delegate);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // XOR with a nonzero constant makes this hash always differ from the bare delegate's hash.
    return delegate.hashCode() ^ 0x39153a74;
  }

  @Override
  public String toString() {
    return delegate + ".nullsFirst()";
  }

  public static final long serialVersionUID = 0L;
}
