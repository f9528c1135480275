/*
 * A StringMap that never stores anything: get gives null, put and remove return this, asMap is
 * empty, and EMPTY is the shared instance.
 */
package unnamed

@ExperimentalApi
class EmptyStringMap : StringMap {
    override operator fun get(key: String): String? {
        return null
    }

    override fun put(key: String, value: String): StringMap {
        return this
    }

    override fun remove(key: String): StringMap {
        return this
    }

    override fun asMap(): Map<String, String> {
        return emptyMap()
    }

    companion object {
        @JvmField
        val EMPTY = EmptyStringMap()
    }
}
