package unnamed;

public final class StringAppender {
  /**
   * Creates a new string by adding the supplied character to the specified base string. The original
   * base string is not modified.
   *
   * @param baseString The base string to which the character is appended.
   * @param c The character to append to the string.
   * @return A new string created by concatenating the character.
   */
  public static String appendChar(String baseString, char c) {
    // A null baseString throws NullPointerException from the StringBuilder constructor.
    return new StringBuilder(baseString).append(c).toString();
  }
}
