/*
 * Holds one named destination with its hotel list; every field defaults to null, so partial data
 * still constructs.
 */
package cn.syvizo.android.hhonors.core.bean.layoutconfig

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class HomeLayoutDestination(
    val name: String? = null,
    val type: String? = null,
    val content: List<HomeLayoutHotel>? = null
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false

    companion object {
        const val TYPE_PROVINCE = "province"
        const val TYPE_CITY = "city"
    }
}
