/*
 * Joins five strings in order into a new StringBuilder. A null first string throws
 * NullPointerException, and a later null is appended as "null".
 */
package unnamed;

public final class StringConcatenator {
    public static StringBuilder concat(String str, String str2, String str3, String str4, String str5) {
        StringBuilder returnValue = new StringBuilder(str);
        returnValue.append(str2);
        returnValue.append(str3);
        returnValue.append(str4);
        returnValue.append(str5);
        return returnValue;
    }
}
