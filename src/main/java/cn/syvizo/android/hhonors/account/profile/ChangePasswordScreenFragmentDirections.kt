package cn.syvizo.android.hhonors.account.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.syvizo.android.hhonors.R

public class ChangePasswordScreenFragmentDirections private constructor() {
  public companion object {
    public fun actionToProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_change_password_to_profile)
  }
}
