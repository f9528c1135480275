package app.mobile.client.shared.home.campaign

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.syvizo.android.hhonors.R

public class CampaignNavDirections private constructor() {
  public companion object {
    public fun toTermsPage(): NavDirections = ActionOnlyNavDirections(R.id.action_campaign_to_terms)

    public fun toPrivacyPage(): NavDirections = ActionOnlyNavDirections(R.id.action_campaign_to_privacy)
  }
}
