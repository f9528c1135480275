package app.modules.android.main.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.syvizo.android.hhonors.R

public class TouchIdAlertScreenFragmentDirections private constructor() {
  private data class ActionCloudFragment(
    public val username: String,
    public val password: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cloud_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("username", this.username)
        result.putString("password", this.password)
        return result
      }
  }

  public companion object {
    public fun actionCloudFragment(username: String, password: String): NavDirections = ActionCloudFragment(username, password)
  }
}
