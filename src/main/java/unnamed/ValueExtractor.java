/*
 * Function that casts its argument to n0.c and returns what calling a() on it gives.
 */
package unnamed;

import com.google.common.collect.n0;

import java.util.function.Function;

public final class ValueExtractor implements Function {
    public ValueExtractor() {
    }

    public ValueExtractor(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((n0.c) obj).a();
    }
}
