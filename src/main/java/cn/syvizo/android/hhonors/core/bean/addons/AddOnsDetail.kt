/*
 * Parcelable add-on entry whose fields all default to null, except isSelected, the only mutable
 * field, which defaults to false.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AddOnsDetail (
    val addOnAvailType: AddOnAvailType? = null,
    val addOnCode: String? = null,
    val categoryCode: String? = null,
    val addOnName: String? = null,
    val addOnDescription: String? = null,
    val addOnPricing: AddOnPricingType? = null,
    val averageDailyRate: Double? = null,
    val averageDailyRateFmt: String? = null,
    val effectiveDate: String? = null,
    var isSelected: Boolean? = false
) : Parcelable {
    /**
     * True only for a stay-wide add-on priced as an average; a null in either field gives false.
     */
    val showPerNight:Boolean
        get() = addOnAvailType == AddOnAvailType.STAY && addOnPricing == AddOnPricingType.AVERAGE
}
