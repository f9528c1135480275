package app.core.common.shared.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.syvizo.android.hhonors.R

public class LoginDirections private constructor() {
  public companion object {
    public fun actionToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_to_login)
  }
}
