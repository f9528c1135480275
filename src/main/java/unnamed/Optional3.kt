package unnamed

/**
 * A value that may or may not be present.
 */
@lle(with = WrappedValueSerializer::class)
public sealed class Optional3<out V> {

    public companion object {
        /**
         * Returns an empty Optional instance. No value is present for this Optional.
         */
        public fun <V> empty(): Optional3<V> = Empty

        /**
         * Returns an Optional describing the given value.
         *
         * @param value The value to describe
         */
        public fun <V> of(value: V): Optional3<V> {
            // A null value is wrapped as Present when V is nullable, so present and empty stay
            // distinct.
            return Present(value)
        }

        /**
         * Builds the serializer for Optional3 of V from the serializer for V.
         */
        public fun <V> serializer(typeSerial0: Serializer<V>): Serializer<Optional3<V>> = WrappedValueSerializer(typeSerial0)

    }

    /**
     * A single shared instance typed Nothing, so it serves as the empty value for every V.
     */
    public object Empty : Optional3<Nothing>()

    public data class Present<out V>(
        val value: V,
    ) : Optional3<V>()

    /**
     * If a value is present, returns the value, otherwise returns null.
     *
     * @return the value held by this Optional or null
     */
    public fun getOrNull(): V? {
        /**
         * Returns null both when empty and when Present holds null; use the type check to tell
         * them apart.
         */
        return (this as? Present)?.value
    }

    /**
     * If a value is present, returns the value, otherwise throws [Exception].
     *
     * @return the value held by this Optional
     * @throws Exception if there is no value present
     */
    public fun getOrThrow(): V {
        if (this is Present) {
            return value
        }
        // A plain Exception, not NoSuchElementException, so callers catching specific types will
        // miss it.
        throw Exception("Optional has no value")
    }

    public fun <R> map(block: (V) -> R): Optional3<R> {
        // The when is exhaustive over the sealed subclasses; block runs only for Present, and
        // Empty passes through unchanged.
        return when (this) {
            is Present -> Present(block(value))
            is Empty -> Empty
        }
    }
}
