/*
 * Joins two strings with +, so a null operand appears as the text "null".
 */
package unnamed;

public final class StringConcat3 {
    public static String concat(String string, String appended) {
        return string + appended;
    }
}
