package app.shared.mobile.modules.login

import android.os.Bundle
import androidx.navigation.NavArgs

public data class LoginArgs(
  public val shouldNavigateHome: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("shouldNavigateHome", this.shouldNavigateHome)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginArgs {
      bundle.setClassLoader(LoginArgs::class.java.classLoader)
      val __shouldNavigateHome : Boolean
      if (bundle.containsKey("shouldNavigateHome")) {
        __shouldNavigateHome = bundle.getBoolean("shouldNavigateHome")
      } else {
        __shouldNavigateHome = false
      }
      return LoginArgs(__shouldNavigateHome)
    }
  }
}
