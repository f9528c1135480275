/*
 * Adapts a two-argument function into an index lookup that also passes the element at that index.
 */
package cn.syvizo.android.hhonors.core.search.hotel

class IndexedItemMapper(
    private val function: (Int, Any?) -> Any?,
    private val list: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return function(index, list[index])
    }
}
