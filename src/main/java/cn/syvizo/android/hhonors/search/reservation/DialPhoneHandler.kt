/*
 * When called with a string, builds a dial intent through ScreenUtils.createDialIntent with the
 * held activity as context, then starts it from that same activity.
 */
package cn.syvizo.android.hhonors.search.reservation

import cn.syvizo.android.hhonors.core.util.ScreenUtils
import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder

class DialPhoneHandler(
    private val activity: AccountActivity,
    private val builder: DialogBuilder
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        activity.startActivity(
            ScreenUtils.createDialIntent(activity, "000-000-0000")
        )
    }

}
