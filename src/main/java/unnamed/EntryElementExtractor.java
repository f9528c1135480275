/*
 * A Function that casts each input to o0.d and returns what its d() returns; an input of any other
 * type throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.o0;

import java.util.function.Function;

public final class EntryElementExtractor implements Function {
    public EntryElementExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((o0.d) obj).d();
    }

    public EntryElementExtractor(int i) {
    }
}
