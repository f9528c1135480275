package unnamed;

/**
 * An {@link AutoCloseable} whose {@code close} does nothing by default and declares no checked
 * exception.
 */
public interface DefaultCloseable extends AutoCloseable {

  /**
   * Implementers with nothing to release need not override, and try-with-resources needs no catch.
   */
  @Override
  default void close() {}
}
