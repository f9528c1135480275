/*
 * Wraps an f39 adapter with a pattern used for describing it: b writes the pattern with each %N
 * replaced by the N-th stored argument, while c and d forward unchanged to the adapter.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatTemplate<T> extends vw0<T> {
    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("%([0-9]+)");
    public final f39<T> adapter;
    public final Object[] args;
    public final String pattern;

    public FormatTemplate(String pattern, f39<T> adapter, Object[] args) {
        super(0);
        this.pattern = pattern;
        this.adapter = adapter;
        // Cloning keeps later writes to the caller's array out of the stored arguments.
        this.args = args.clone();
    }

    @j35
    public static <T> f39<T> of(String pattern, f39<T> adapter, Object ... args) {
        return new FormatTemplate<T>(pattern, adapter, args);
    }

    // Writes the pattern text, replacing each %N placeholder with the N-th argument
    @Override
    public void b(dm3 description) {
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(this.pattern);
        int position = 0;
        while (matcher.find()) {
            String literal = this.pattern.substring(position, matcher.start());
            description.b(literal);
            // N is zero-based: pattern "got %1 of %0" with args {3, 5} writes "got ", 5, " of ",
            // 3. An N at or past args.length throws ArrayIndexOutOfBoundsException.
            Object argument = this.args[Integer.parseInt(matcher.group(1))];
            description.c(argument);
            position = matcher.end();
        }
        // Writes the text after the last placeholder, or the whole pattern when there is none; an
        // empty pattern writes nothing.
        if (position < this.pattern.length()) {
            String tail = this.pattern.substring(position);
            description.b(tail);
        }
    }

    @Override
    public void c(Object item, dm3 description) {
        this.adapter.c(item, description);
    }

    @Override
    public boolean d(Object item) {
        return this.adapter.d(item);
    }
}
