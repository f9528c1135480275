/*
 * Function that ignores its argument and returns a new, empty ConcurrentHashMap on every call.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class ConcurrentMapFactory implements Function {
    public ConcurrentMapFactory() {
    }

    @Override
    public final Object apply(Object obj) {
        return new ConcurrentHashMap();
    }

    public ConcurrentMapFactory(int i) {
    }
}
