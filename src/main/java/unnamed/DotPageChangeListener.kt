/*
 * Keeps a ViewPager's row of indicator dots in step with paging: each page selection marks only
 * the dot at that index as selected.
 */
package unnamed

import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

class DotPageChangeListener(private val dots: ArrayList<ImageView>) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        dots.forEachIndexed { index, imageView ->
            imageView.isSelected = index == position
        }
    }
}
