package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.syvizo.android.hhonors.core.account.campaign.CampaignTabFragment

/**
 * The three campaign tabs of the account's campaign screen, in tab order: 0 enrolled, 1 startup
 * campaigns, 2 eligible. Each page is a CampaignTabFragment told its tab by the "type" argument.
 */
class CampaignPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment =
        CampaignTabFragment().apply { arguments = bundleOf("type" to position) }
}
