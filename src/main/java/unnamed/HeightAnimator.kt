/*
 * Runs height animations on a view. Collapse shrinks the view from its current layout height over
 * 100 ms. Expand measures the natural height and grows to it over 300 ms.
 */
package unnamed

import android.view.View

/**
 * Animates the height of a view to collapse or expand it.
 */
object HeightAnimator {
    /**
     * 折叠 Collapse
     */
    fun collapse(view: View) {
        val collapseAnimation = CollapseAnimation(view, view.layoutParams.height)
        collapseAnimation.duration = 100L
        view.startAnimation(collapseAnimation)
    }

    /**
     * 展开 Expand
     */
    fun expand(view: View) {
        // Measures at the parent's width when it is known, and unconstrained otherwise, with no
        // height limit, to find the height the content needs.
        val parentWidth = (view.parent as? View)?.width ?: 0
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                parentWidth,
                if (parentWidth > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val height = view.measuredHeight
        view.layoutParams.height = 1
        // Made visible before the animation starts so the growing height can be seen.
        view.visibility = View.VISIBLE
        val animation = ExpandAnimation(view, height)
        animation.duration = 300L
        view.startAnimation(animation)
    }
}
