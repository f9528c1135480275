/*
 * Adapts an (index, item) content lambda into an index-only function by looking up items[index].
 */
package cn.syvizo.android.hhonors.core.home.latest

class IndexedItemContent(
    private val content: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    fun contentAt(index: Int) = content(index, items[index])

    override fun invoke(index: Int): Any? = contentAt(index)
}
