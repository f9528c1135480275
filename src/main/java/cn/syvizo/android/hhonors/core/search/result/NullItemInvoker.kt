/*
 * Yields null for each index; it indexes tags first, so an out-of-range index throws.
 */
package cn.syvizo.android.hhonors.core.search.result

class NullItemInvoker(private val tags:List<FilterTagModel>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        tags[index]
        return null
    }
}
