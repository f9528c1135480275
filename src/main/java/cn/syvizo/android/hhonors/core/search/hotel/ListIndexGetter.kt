/*
 * Indexes the list, so a bad index throws, but it always returns null.
 */
package cn.syvizo.android.hhonors.core.search.hotel

class ListIndexGetter(private val list: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
