package cn.syvizo.android.hhonors.core.custom

import cn.syvizo.android.hhonors.core.base.CoreBaseActivity

/** A dialog waiting in a screen's dialog queue; a lower priority number is shown first. */
interface DialogItem {
    val priority: Int

    fun showInActivity(activity: CoreBaseActivity)
}
