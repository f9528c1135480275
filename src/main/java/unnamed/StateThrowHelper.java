/*
 * Always throws an IllegalStateException whose message is prefix followed by the string forms of
 * objA and objB.
 */
package unnamed;

public final class StateThrowHelper {
    public static void throwWithValues(String prefix, Object objA, Object objB) {
        String string = new StringBuilder(prefix).append(objA).append(objB).toString();

        throw new IllegalStateException(string.toString());
    }
}
