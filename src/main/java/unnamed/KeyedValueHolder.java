/*
 * A ReactiveSource that carries a key fixed at construction, which may be null.
 */
package unnamed;

public abstract class KeyedValueHolder<K, T> extends ReactiveSource<T> {
    public final K key;

    public KeyedValueHolder(@NullableKey K key) {
        this.key = key;
    }

    @NullableKey
    public K getKey() {
        return this.key;
    }
}
