/*
 * Wraps a nullable list of FeatureToggle entries that Gson reads from the featureToggles JSON key.
 */
package cn.syvizo.android.hhonors.core.bean.feature

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AccountFeatureToggles(
    @SerializedName("featureToggles")
    val featureToggles: ArrayList<FeatureToggle>? = null
) : Parcelable
