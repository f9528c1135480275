/*
 * Returns transform of the index and the item stored there; an out-of-range index throws.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

private class IndexedMapperAlt(
    private val transform: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(index, items[index])
}
