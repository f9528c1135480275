/*
 * Function that casts its argument to i0.a and returns what its e() method yields; the int
 * constructor ignores its argument.
 */
package unnamed;

import com.google.common.collect.i0;

import java.util.function.Function;

public final class EntryValueExtractor implements Function {
    public EntryValueExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((i0.a) obj).e();
    }

    public EntryValueExtractor(int i) {
    }
}
