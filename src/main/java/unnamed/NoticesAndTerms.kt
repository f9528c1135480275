package unnamed

import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.forceupgrade.MaintenanceNotice

/**
 * What the startup config load brings back: the upgrade and maintenance notices to show, and the
 * privacy terms of the app-launch operation ([policy] is null when the terms request failed).
 */
data class NoticesAndTerms(
    val maintenanceNotices: List<MaintenanceNotice>,
    val policy: List<PiplTermData>?
)
