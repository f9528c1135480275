/*
 * A Context2 that holds nothing: get gives null, put returns this unchanged, and attach gives
 * NoopSpan.INSTANCE.
 */
package unnamed

class EmptyAttributes2 : Context2 {
    override operator fun <T> get(key: TypedMarker<T>): T? {
        return null
    }

    override fun <T> put(key: TypedMarker<T>, value: T?): Context2 {
        return this
    }

    override fun attach(): Span {
        return NoopSpan.INSTANCE
    }

    companion object {
        @JvmField
        val EMPTY = EmptyAttributes2()
    }
}
