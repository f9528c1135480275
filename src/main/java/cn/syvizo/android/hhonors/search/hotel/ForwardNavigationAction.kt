/*
 * Wraps forward navigation as a no-argument function, so it can be handed to runAfterLogin and run
 * later.
 */
package cn.syvizo.android.hhonors.search.hotel

import cn.syvizo.android.hhonors.core.nav.NavGraphIds
import cn.syvizo.android.hhonors.core.base.AccountActivity

internal class ForwardNavigationAction(
    private val activity: AccountActivity,
) : Function0<Unit> {

    override fun invoke() {
        val options = NavGraphIds.FORWARD_NAV_OPTIONS_BUILDER.build()
        activity.navigateForward(options)
    }

}
