/*
 * Carries the app startup feature toggles and upgrade notices as a Parcelable, with each list
 * defaulting to null when absent.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.feature.FeatureToggle
import cn.syvizo.android.hhonors.core.forceupgrade.MaintenanceNotice

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GetAppStartupRes(
    val featureToggles: ArrayList<FeatureToggle>? = null,
    val upgradeNotices: List<MaintenanceNotice>? = null
) : Parcelable
