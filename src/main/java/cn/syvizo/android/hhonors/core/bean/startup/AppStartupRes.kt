/*
 * Parcelable startup response that groups banners, feature toggles and marketing activities as
 * nullable lists defaulting to null, so an absent list stays null rather than empty.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.feature.FeatureToggle
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AppStartupRes(
    val banners: ArrayList<Banner>? = null,
    val featureToggles: ArrayList<FeatureToggle>? = null,
    val marketingActivities: ArrayList<MarketingActivity>? = null,
) : Parcelable
