/*
 * Checks that all five arguments are non-null, with getClass throwing on the first null. It then
 * returns an empty StringBuilder without otherwise using the arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StringBuilderFactory {
    public static final StringBuilder newStringBuilder(CharSequence prefix, CharSequence postfix, CharSequence separator, CharSequence truncated, Function2 action) {
        prefix.getClass();
        postfix.getClass();
        separator.getClass();
        truncated.getClass();
        action.getClass();
        return new StringBuilder();
    }
}
