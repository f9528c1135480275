/*
 * Adapts a two-argument item renderer to an index-only one by passing it the tag at that index.
 */
package cn.syvizo.android.hhonors.core.search.result

class IndexedItemInvoker(private val itemContent: (Int,Any?) -> Any, private val tags:List<FilterTagModel>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return itemContent(index, tags[index])
    }
}
