/*
 * Supplies three tab fragments to a ViewPager2 and finds their live instances by position through
 * a fragment manager.
 */
package cn.syvizo.android.hhonors.core.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

class MainPagerAdapter(
   val activity:  MainActivity
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HomePageFragment()
            1 -> StayPageFragment()
            else -> AccountPageFragment()
        }
    }

    fun findCurrentFragment(viewPager2: ViewPager2,fragmentManager: FragmentManager): Fragment? {
        return findFragmentAt(viewPager2.currentItem,fragmentManager)
    }

    fun findFragmentAt(position: Int,fragmentManager: FragmentManager): Fragment? {
        // FragmentStateAdapter tags each fragment "f" plus its item id, which is the position
        // here, so this returns null until that page has been created.
        return fragmentManager.findFragmentByTag("f$position")
    }

}
