/*
 * Keeps the banner page indicator in sync with the ViewPager2 position. The raw page position is
 * reduced modulo the banner count, stored in the shared IntRef, and then mapped onto at most
 * dotsSize dots.
 */
package unnamed

import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class BannerPageChangeCallback(
    private val size: Int,
    private val pos: Ref.IntRef,
    private val vh: HomeListSearchItemVH,
    private val dotsSize: Int
) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Guard against division by zero in (position % size)
        if (size == 0) {
            return
        }
        pos.element = position % size
        vh.binding.bannerIndicator.children.forEachIndexed { index, view ->
            if (size > 5) {
                when {
                    pos.element <= 1 -> view.isSelected = (index == pos.element) // 0,1
                    // With more than five banners, the middle positions all light dot 2. For
                    // example, with size 8 and dotsSize 5, pos 6 lights dot 3 (5-3 == 8-6) and pos
                    // 7 lights dot 4.
                    pos.element < size - 2 -> view.isSelected = (index == 2)
                    else -> {
                        // last two positions
                        val pos = pos.element
                        view.isSelected = (dotsSize - index) == (size - pos)
                    }
                }
            } else {
                view.isSelected = (this.pos.element == index)
            }
        }
    }
}
