/*
 * Compile-time constants grouped in one object; each use site inlines the value.
 */
package unnamed

object ArrayMapConfig {
    const val DEBUG: Boolean = false
    const val ARRAY_MAP_NAME: String = "ArrayMap"
    const val USE_ARRAY_MAP: Boolean = true
    const val BASE_SIZE: Int = 4
}
