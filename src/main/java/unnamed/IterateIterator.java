package unnamed;

import androidx.annotation.Nullable;

/**
 * Iterator that starts at a value and derives each following value from the previous one, until
 * that yields null.
 */
@BuildTarget
@CompatibilityMarker
public abstract class IterateIterator<T> extends ReadOnlyIterator<T> {
  @Nullable public T nextValue;

  /**
   * Returning null ends the iteration. A null first value gives an empty iterator.
   */
  public abstract @Nullable T computeNext(T previous);

  public IterateIterator(@Nullable T first) {
    nextValue = first;
  }

  @Override
  public final boolean hasNext() {
    return nextValue != null;
  }

  @Override
  public final T next() {
    T previous = nextValue;
    if (previous != null) {
      // The next value is computed before previous is returned, so hasNext is only a null check.
      nextValue = computeNext(previous);
      return previous;
    }
    NoSuchElementThrower.fail();
    return null;
  }
}
