/*
 * Always hands out the single EmptyStringMap.EMPTY instance as the default StringMap.
 */
package unnamed

/**
 * Supplies the default [StringMap].
 */
object DefaultProvider : DefaultProvider2 {
    private val defaultInstance = EmptyStringMap.EMPTY

    override val default: StringMap get() = defaultInstance
}
