package unnamed;

/**
 * Applies a byte to some target.
 *
 * @param <T> The type on which to apply the byte.
 */
public interface ByteConsumer<T> {

  /**
   * Applies a byte to some target.
   *
   * @param target the target to modify.
   * @param value the value to apply.
   */
  void accept(T target, byte value);
}
