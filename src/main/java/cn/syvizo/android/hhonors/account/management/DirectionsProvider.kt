package cn.syvizo.android.hhonors.account.management

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.syvizo.android.hhonors.R

/** Where the account-management FAQ leads: the account-management web page and the account guide. */
class DirectionsProvider {

    fun toContactDirections(): NavDirections = ActionOnlyNavDirections(R.id.action_account_management_faq_to_contact)

    fun toDirections(): NavDirections = ActionOnlyNavDirections(R.id.action_account_management_faq_to_guide)

    companion object {
        val defaults = DirectionsProvider()
    }
}
