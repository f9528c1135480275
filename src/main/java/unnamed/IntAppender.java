/*
 * Appends the int's decimal text to the builder, changing it, and returns the builder's whole
 * content.
 */
package unnamed;

public final class IntAppender {

  public static String appendInt(int number, StringBuilder output) {
    output.append(Integer.toString(number));
    return output.toString();
  }
}
