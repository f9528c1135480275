package unnamed;

/**
 * Represents a function that produces an {@code int} from a type.
 *
 * @param <T> the type.
 */
public interface IntMapper<T> {
  /**
   * Applies this function to the given argument.
   *
   * @param value the value to map.
   * @return the function mapping.
   */
  int applyAsInt(T value);
}
