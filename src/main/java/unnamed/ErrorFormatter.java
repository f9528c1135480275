package unnamed;

public final class ErrorFormatter {

  /**
   * Formats the specified error message using {@link String#format(String, Object...)}.
   *
   * @param message the message format.
   * @param args the format arguments.
   * @throws IllegalArgumentException with the formatted message.
   */
  public static void throwFormatted(String message, Object[] args) {
    // Never returns normally. A malformed format throws IllegalFormatException, a subclass of
    // IllegalArgumentException, instead.
    throw new IllegalArgumentException(String.format(message, args));
  }
}
