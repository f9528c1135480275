/*
 * On each pager page selection, marks only the dot whose index equals the position as selected and
 * clears every other dot.
 */
package cn.syvizo.android.hhonors.core.home.latest

import androidx.viewpager2.widget.ViewPager2

class IndicatorPageChangeCallback(
    private val activity: HomeLatestHotelLandingPageActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        for ((index, view) in activity.dotViews.withIndex()) {
            view.isSelected = index == position
        }
    }
}
