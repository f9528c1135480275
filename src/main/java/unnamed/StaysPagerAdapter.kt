package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.syvizo.android.hhonors.core.stay.StaysListScreenFragment

/**
 * The tabs of the stays list screen: the first page lists past stays, the second cancelled
 * stays; [titles] are the tab titles in that order.
 */
class StaysPagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: Array<String>,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment =
        StaysListScreenFragment.newInstance(if (position == 0) StaysMode.PAST else StaysMode.CANCELLED)

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
