package cn.syvizo.android.hhonors.account.benefits

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.syvizo.android.hhonors.R

public class BenefitsDirections private constructor() {
  public companion object {
    public fun action(): NavDirections = ActionOnlyNavDirections(R.id.action_benefits)
  }
}
