package cn.syvizo.android.hhonors.app

import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder

/**
 * Tells the member that a promotion needs registering once signed in. Being a
 * (DialogBuilder) -> Unit, it can be passed wherever a builder configuration lambda is expected.
 */
object CampaignNoticeAlert : ((DialogBuilder) -> Unit) {
    override fun invoke(p1: DialogBuilder) {
        with(p1) {
            title(R.string.hh_active_register_campaign)
            content(R.string.campaign_notice_sign_in)
            positiveText(R.string.hh_OK)
            autoDismiss(true)
        }
    }
}
