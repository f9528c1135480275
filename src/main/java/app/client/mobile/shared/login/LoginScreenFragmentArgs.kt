package app.client.mobile.shared.login

import android.os.Bundle
import androidx.navigation.NavArgs

public data class LoginScreenFragmentArgs(
  public val autoRedirect: Boolean = false,
  public val quickLogin: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("autoRedirect", this.autoRedirect)
    result.putBoolean("quickLogin", this.quickLogin)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginScreenFragmentArgs {
      bundle.setClassLoader(LoginScreenFragmentArgs::class.java.classLoader)
      val __autoRedirect : Boolean
      if (bundle.containsKey("autoRedirect")) {
        __autoRedirect = bundle.getBoolean("autoRedirect")
      } else {
        __autoRedirect = false
      }
      val __quickLogin : Boolean
      if (bundle.containsKey("quickLogin")) {
        __quickLogin = bundle.getBoolean("quickLogin")
      } else {
        __quickLogin = false
      }
      return LoginScreenFragmentArgs(__autoRedirect, __quickLogin)
    }
  }
}
