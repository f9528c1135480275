package unnamed;

import kotlin.jvm.functions.Function2;

public final class StringBuilders {

    /**
     * Requires the arguments to be non-null and returns a new {@link StringBuilder} holding
     * {@code value}.
     */
    public static StringBuilder appendTo(
            CharSequence separator,
            CharSequence prefix,
            CharSequence postfix,
            Function2 getStringFunction,
            CharSequence value) {
        // getClass() throws NullPointerException on null, so these lines only check for null.
        // value may be null, and then "null" is appended.
        separator.getClass();
        prefix.getClass();
        postfix.getClass();
        getStringFunction.getClass();

        return new StringBuilder().append(value);
    }
}
