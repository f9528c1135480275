package unnamed

/**
 * Semantic attribute keys for exceptions.
 */
public class ExceptionAttributes {
  /**
   * These strings are the attribute keys themselves. Changing a value changes the key that is
   * written.
   */
  public companion object {
    /** The type of the exception. */
    public const val EXCEPTION_TYPE: String = "exception.type"

    /** The exception message. */
    public const val EXCEPTION_MESSAGE: String = "exception.message"

    /** A stacktrace as a string. */
    public const val EXCEPTION_STACKTRACE: String = "exception.stacktrace"

    /** Whether the exception is escaping the scope of the span. */
    public const val EXCEPTION_ESCAPED: String = "exception.escaped"

    @Deprecated(
      "It's no longer recommended to record exceptions that are handled and do not escape the scope of a span."
    )
    /**
     * The body is empty, so calling this records nothing.
     */
    public fun recordException(): Unit {
      // no-op
    }
  }
}
