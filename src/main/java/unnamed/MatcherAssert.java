/*
 * Assertion helpers: assertThatWithReason throws AssertionError when the matcher's canHandle
 * rejects the value, and assertTrue hands failures to Assertions.fail.
 */
package unnamed;

public class MatcherAssert {
    public static <T> void assertThat(T t, ResultCallback<? super T> matcher) {
        assertThatWithReason("", t, matcher);
    }

    public static <T> void assertThatWithReason(String reason, T t, ResultCallback<? super T> matcher) {
        if (!matcher.canHandle(t)) {
            // Message layout: the reason, then "Expected: " with the matcher's description, then
            // "but: " with whatever dispatch writes for the value.
            TextDescription description = new TextDescription();
            description.appendText(reason);
            description.appendText("\nExpected: ");
            matcher.describeTo(description);
            description.appendText("\n     but: ");
            matcher.dispatch(t, description);
            throw new AssertionError(description.output.toString());
        }
    }

    public static void assertTrue(String reason, boolean condition) {
        if (!condition) {
            Assertions.fail(reason);
        }
    }
}
