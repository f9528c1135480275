/*
 * Declares a string-to-string map whose put and remove both return a StringMap.
 */
package unnamed

@ExperimentalMarker
@Final
interface StringMap {

    @Final
    fun asMap(): Map<String, String>

    @Final
    fun put(key: String, value: String): StringMap

    @Final
    operator fun get(key: String): String?

    @Final
    fun remove(key: String): StringMap
}
