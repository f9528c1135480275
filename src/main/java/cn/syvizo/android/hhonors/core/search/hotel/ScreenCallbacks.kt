/*
 * Keeps the page indicators in step with the pager: only the indicator at the selected index is
 * marked selected.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.viewpager2.widget.ViewPager2

class ScreenCallbacks(private val activity: SearchHotelDetailScreenActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        for ((index, next) in activity.indicatorViews.withIndex()) {
            // If position is outside the indicator list, every indicator ends up unselected.
            next.isSelected = index == position
        }
    }
}
