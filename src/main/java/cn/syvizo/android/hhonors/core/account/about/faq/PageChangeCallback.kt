/*
 * Keeps the activity's currentPage in step with the pager's selected position.
 */
package cn.syvizo.android.hhonors.core.account.about.faq

import androidx.viewpager2.widget.ViewPager2

// Redraws the page indicators whenever another page gets selected.
class PageChangeCallback(val activity: AccountManagementGuideActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Skips the rebuild when the reported position already equals currentPage.
        if (activity.currentPage != position) {
            activity.currentPage = position
            activity.renderIndicators(activity.adapter.itemCount)
        }
    }
}
