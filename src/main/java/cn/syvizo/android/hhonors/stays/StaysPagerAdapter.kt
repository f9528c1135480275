package cn.syvizo.android.hhonors.stays

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The pages of the legacy stays tab: upcoming, past and cancelled stays, in that order; [titles]
 * are the tab titles in the same order.
 */
class StaysPagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: Array<String>,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment = StaysListScreenFragment.newInstance(position)

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
