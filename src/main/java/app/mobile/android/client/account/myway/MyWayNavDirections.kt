package app.mobile.android.client.account.myway

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.syvizo.android.hhonors.R

public class MyWayNavDirections private constructor() {
  public companion object {
    public fun toBenefitSite(): NavDirections = ActionOnlyNavDirections(R.id.action_to_benefit_site)
  }
}
