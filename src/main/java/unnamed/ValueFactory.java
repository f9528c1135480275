/*
 * Single-method source of T values that TypeAdapters takes as an object or list factory.
 */
package unnamed;

public interface ValueFactory<T> {
    T get();
}
