/*
 * Wraps the object passed to the constructor and inverts its d result. negate and notEqualTo are
 * static factories; b writes "not " and then the wrapped object.
 */
package unnamed;

public class NotMatcher<T> extends vw0<T> {

    public final f39<T> matcher;

    public NotMatcher(f39<T> matcher) {
        super(0);
        this.matcher = matcher;
    }

    @Override
    public boolean d(Object expectedType) {
        return !matcher.d(expectedType);
    }

    @j35
    public static <T> f39<T> negate(f39<T> matcher) {
        return new NotMatcher<>(matcher);
    }

    @j35
    public static <T> f39<T> notEqualTo(T operand) {
        // The operand is wrapped in a di7 first, and that di7's d result is what gets inverted.
        di7 equalMatcher = new di7<>(operand);
        return new NotMatcher<>(equalMatcher);
    }

    @Override
    public void b(dm3 description) {
        description.b("not ").f(matcher);
    }
}
