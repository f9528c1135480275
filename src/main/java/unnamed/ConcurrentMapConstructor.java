/*
 * Gson object constructor that builds a new, empty ConcurrentHashMap on every construct call.
 */
package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentHashMap;

/** Default constructor for ConcurrentMap type. */
public final class ConcurrentMapConstructor implements ObjectConstructor<Object> {
    public ConcurrentMapConstructor() {}

    @Override
    public final Object construct() {
        return new ConcurrentHashMap<>();
    }

    /**
     * The int argument is ignored, so this builds the same constructor.
     */
    public ConcurrentMapConstructor(int i) {}
}
