/*
 * Pairs a toggle name with its state; name defaults to null and enabled to false.
 */
package cn.syvizo.android.hhonors.core.bean.feature

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FeatureToggle(
    val name: String? = null,
    val enabled: Boolean = false
) : Parcelable
