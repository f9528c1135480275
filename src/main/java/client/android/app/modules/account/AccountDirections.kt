package client.android.app.modules.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.syvizo.android.hhonors.R

public class AccountDirections private constructor() {
  public object actions {
    public fun toSignIn(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_sign_in)

    public fun toGuestPoints(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_guest_points)

    public fun toSignOut(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_sign_out)

    public fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_settings)

    public fun toPrivacy(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_privacy)

    public fun toTerms(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_terms)
  }
}
