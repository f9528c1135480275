/*
 * Carries one campaign promotion, mostly optional strings plus an integer order, as an Android
 * Parcelable. writeToParcel emits all thirteen fields in declaration order, and
 * CampaignPromotionCreator, reached through CREATOR, reads them back in that same order, so any
 * field added or moved must change in both places.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class CampaignPromotion(
    val type: String? = null,
    val order: Int = 0,
    val trackingCode: String? = null,
    val code: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val name: String? = null,
    val faq: String? = null,
    val termsAndConditions: String? = null,
    val heroBanner: String? = null,
    val floatBanner: String? = null,
    val footerBanner: String? = null,
    val horizontalBanner: String? = null,
) : Parcelable {

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks up a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignPromotion> = CampaignPromotionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so the nullable fields need no separate presence flag here.
        dest.writeString(type)
        dest.writeInt(order)
        dest.writeString(trackingCode)
        dest.writeString(code)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(name)
        dest.writeString(faq)
        dest.writeString(termsAndConditions)
        dest.writeString(heroBanner)
        dest.writeString(floatBanner)
        dest.writeString(footerBanner)
        dest.writeString(horizontalBanner)
    }
}
