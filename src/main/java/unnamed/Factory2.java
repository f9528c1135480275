package unnamed;

/**
 * Supplies a value of type {@code T}.
 */
@CompatibilityMarker
@CompatibleAnnotation
public interface Factory2<T> {

  /** Returns a {@code T}. */
  @ReturnNullness
  T get();
}
