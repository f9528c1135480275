/*
 * Models a home layout body and keeps the type strings that HomeLayoutChildren compares against to
 * decide which typed content a child yields. parseChildren turns the raw, loosely typed body of a
 * LayoutData into a list of HomeLayoutChildren.
 */
package cn.syvizo.android.hhonors.core.bean.layoutconfig

import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.layout.LayoutData

@Keep
data class HomeLayoutBody(
    val id: String? = null,
    val isRoot:Boolean = false,
    val type: String? = null,
    val children: List<HomeLayoutChildren>?
) {
    companion object{
        const val DK_FLOATING_ICON = "DK_FLOATING_ICON"
        const val HOME_LAYOUT_TYPE_ANDROID_SEARCH_FORM = "ANDROID_SEARCH_FORM"
        const val HOME_LAYOUT_TYPE_ANDROID_UP_COMING_STAY = "ANDROID_UP_COMING_STAY"
        const val HOME_LAYOUT_TYPE_ANDROID_KEY_COMMERICAL_BANNERS = "ANDROID_KEY_COMMERICAL_BANNERS"
        const val HOME_LAYOUT_TYPE_ANDROID_CUR_BANNER = "ANDROID_CUR_BANNER"
        const val HOME_LAYOUT_TYPE_ANDROID_NEW_HOTELS = "ANDROID_NEW_HOTELS"
        const val HOME_LAYOUT_TYPE_ANDROID_POPULAR_DESTINATIONS = "ANDROID_POPULAR_DESTINATIONS"
        const val HOME_LAYOUT_TYPE_ANDROID_RECENT_VIEWED_HOTELS = "ANDROID_RECENT_VIEWED_HOTELS"

        /**
         * Reads the "children" list from the raw body and keeps each entry that is a map with
         * string id and type, carrying its "data" map over as the child's body (null if absent).
         * Returns an empty list when layoutData, its config, the body or the children list is
         * missing. Example: children [{id:"a", type:"X"}, {type:"Y"}, "z"] yields one child, "a".
         */
        fun parseChildren(layoutData: LayoutData?): List<HomeLayoutChildren> {
            val body = layoutData?.layoutConfig?.body
            val result = mutableListOf<HomeLayoutChildren>()
            body?.let { it ->
                (it["children"] as? List<*>)?.forEach {
                    val item = it as? Map<*, *>
                    val id = item?.get("id") as? String
                    val type = item?.get("type") as? String
                    val data = item?.get("data") as? Map<String, Any?>
                    if (id != null && type != null) {
                        result.add(HomeLayoutChildren(id = id, type = type, body = data))
                    }
                }
            }
            return result
        }
    }
}
