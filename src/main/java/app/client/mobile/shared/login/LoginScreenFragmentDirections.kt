package app.client.mobile.shared.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.syvizo.android.hhonors.R

public class LoginScreenFragmentDirections private constructor() {
  private data class ActionToQuickLogin(
    public val firstValue: String = "",
    public val secondValue: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_quick_login

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("firstValue", this.firstValue)
        result.putString("secondValue", this.secondValue)
        return result
      }
  }

  private data class ActionWithCredentials(
    public val username: String,
    public val password: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_with_credentials

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("username", this.username)
        result.putString("password", this.password)
        return result
      }
  }

  private data class ActionAutoRedirect(
    public val shouldNavigateHome: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_auto_redirect

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldNavigateHome", this.shouldNavigateHome)
        return result
      }
  }

  public companion object {
    public fun actionToQuickLogin(firstValue: String = "", secondValue: String = ""): NavDirections = ActionToQuickLogin(firstValue, secondValue)

    public fun actionToForgotPassword(): NavDirections = ActionOnlyNavDirections(R.id.action_to_forgot_password)

    public fun actionWithCredentials(username: String, password: String): NavDirections = ActionWithCredentials(username, password)

    public fun actionAutoRedirect(shouldNavigateHome: Boolean = false): NavDirections = ActionAutoRedirect(shouldNavigateHome)

    public fun actionToTerms(): NavDirections = ActionOnlyNavDirections(R.id.action_to_terms)

    public fun actionToDataPolicy(): NavDirections = ActionOnlyNavDirections(R.id.action_to_data_policy)

    public fun actionToPrivacyPolicy(): NavDirections = ActionOnlyNavDirections(R.id.action_to_privacy_policy)

    public fun actionToCookiePolicy(): NavDirections = ActionOnlyNavDirections(R.id.action_to_cookie_policy)
  }
}
