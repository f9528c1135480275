/*
 * Function7 whose apply casts its argument to Map and returns the result of b2.s on it.
 */
package unnamed;

import java.util.Map;

public final class ImmutableMapCopier implements Function7 {
    public ImmutableMapCopier() {}

    @Override
    public final Object apply(Object obj) {
        return com.google.common.collect.b2.s((Map) obj);
    }

    public ImmutableMapCopier(int i) {}
}
