/*
 * Maps every index to null, but reading items[index] still throws for an index outside the list.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

internal class SkipItemFunction(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_EXPRESSION")
        items[index]
        return null
    }
}
