/*
 * Looks up the item at an index and returns transform applied to that index and item.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

private class IndexedMapper(
    private val transform: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(index, items[index])
}
