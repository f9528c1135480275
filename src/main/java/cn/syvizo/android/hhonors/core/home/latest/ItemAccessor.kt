package cn.syvizo.android.hhonors.core.home.latest

class ItemAccessor(private val items: List<Any?>) : Function1<Int, Any?> {
    // Reads the item at the index; no content type is assigned
    fun touchItem(index: Int): Any? {
        // The value is discarded; this line only checks the index range.
        items[index]
        return null
    }

    override fun invoke(index: Int): Any? {
        touchItem(index)
        return null
    }
}
