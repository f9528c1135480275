package app.modules.android.main.login

import android.os.Bundle
import androidx.navigation.NavArgs

public data class LoginTouchIdAlertScreenFragmentArgs(
  public val firstValue: String = "",
  public val secondValue: String = "",
  public val type: Int = 0,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("firstValue", this.firstValue)
    result.putString("secondValue", this.secondValue)
    result.putInt("type", this.type)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginTouchIdAlertScreenFragmentArgs {
      bundle.setClassLoader(LoginTouchIdAlertScreenFragmentArgs::class.java.classLoader)
      val __firstValue : String?
      if (bundle.containsKey("firstValue")) {
        __firstValue = bundle.getString("firstValue")
        if (__firstValue == null) {
          throw IllegalArgumentException("Argument \"firstValue\" is marked as non-null but was passed a null value.")
        }
      } else {
        __firstValue = ""
      }
      val __secondValue : String?
      if (bundle.containsKey("secondValue")) {
        __secondValue = bundle.getString("secondValue")
        if (__secondValue == null) {
          throw IllegalArgumentException("Argument \"secondValue\" is marked as non-null but was passed a null value.")
        }
      } else {
        __secondValue = ""
      }
      val __type : Int
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        __type = 0
      }
      return LoginTouchIdAlertScreenFragmentArgs(__firstValue, __secondValue, __type)
    }
  }
}
