package app.shared.core.common.ui.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.syvizo.android.hhonors.R

public class AccountNavDirections private constructor() {
  public companion object {
    public fun actionForgotPassword(): NavDirections = ActionOnlyNavDirections(R.id.action_forgot_password)

    public fun actionToDeveloperSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_to_developer_setting)

    public fun actionToLanguageSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_to_language_setting)

    public fun actionToLinkedAccountSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_to_linked_account_setting)

    public fun actionToInvoiceSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_to_invoice_setting)

    public fun actionToPersonalInfoSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_to_personal_info_setting)

    public fun actionToStatementSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_to_statement_setting)

    public fun actionToTouchIdSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_to_touch_id_setting)

    public fun actionToPersonalInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_to_personal_info)

    public fun actionToEmail(): NavDirections = ActionOnlyNavDirections(R.id.action_to_email)

    public fun actionToPhone(): NavDirections = ActionOnlyNavDirections(R.id.action_to_phone)

    public fun actionToAddress(): NavDirections = ActionOnlyNavDirections(R.id.action_to_address)

    public fun actionToPayment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_payment)

    public fun actionToCountry(): NavDirections = ActionOnlyNavDirections(R.id.action_to_country)
  }
}
