/*
 * Copies per-stay description and background image pairs from a UI configuration response onto the
 * upcoming stay unities and into the view model's cache, keyed by fields of each unity's first
 * stay item.
 */
package cn.syvizo.android.hhonors.core.stay

import cn.syvizo.android.hhonors.core.bean.dk.DkUIConfigurationQueryData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity

class ApplyUiConfigLambda(
    private val unities: List<UpcomingStayUnity>,
    private val viewModel: StaysScreenViewModel
) {
    suspend operator fun invoke(dkUIConfigurationQueryData: DkUIConfigurationQueryData?) {
        val dkUiConfigForStays = dkUIConfigurationQueryData?.dkUiConfigForStays
        // A null or empty configuration list leaves every unity and the cache untouched.
        if (dkUiConfigForStays == null || dkUiConfigForStays.isEmpty()) {
            return
        }
        for ((index, upcomingStayUnity) in unities.withIndex()) {
            // Configs are matched to unities by position, so a unity beyond the end of the list
            // gets null and is skipped.
            val dkUIConfig = dkUiConfigForStays.getOrNull(index)
            val uiConfig = dkUIConfig?.uiConfig
            if (uiConfig is Map<*, *>) {
                // Missing or non-string entries become empty strings, so a pair is always built.
                val str = uiConfig["description"] as? String ?: ""
                val str2 = uiConfig["backgroundImageUrl"] as? String ?: ""
                val pair = Pair(str, str2)
                // The key fields come only from the first item, and first() throws if a unity has
                // no items.
                val stayItem = upcomingStayUnity.items.first()
                val ctyhocn = stayItem.hotel?.ctyhocn ?: ""
                val arrivalDate = stayItem.arrivalDate ?: ""
                val brandCode = stayItem.hotel?.brandCode ?: ""
                val city = stayItem.hotel?.address?.city ?: ""
                // Cache key: hotel code, arrival date, brand code and city
                viewModel.dkUiConfigCache.put("$ctyhocn $arrivalDate $brandCode $city", pair)
                upcomingStayUnity.dkUiConfig = pair
            }
        }
    }
}
