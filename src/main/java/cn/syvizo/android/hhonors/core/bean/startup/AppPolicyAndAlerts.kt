/*
 * Parcelable startup payload carrying a privacy policy version and an optional list of maintenance
 * notices, with both fields nullable and defaulting to null.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.forceupgrade.MaintenanceNotice
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AppPolicyAndAlerts(
    val privacyPolicyVersion: String? = null,
    val maintenanceNotices: List<MaintenanceNotice>? = null,
) : Parcelable
