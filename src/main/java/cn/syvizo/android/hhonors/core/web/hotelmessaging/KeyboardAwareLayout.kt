/*
 * Shrinks the activity's content view while the on-screen keyboard covers part of the window, and
 * restores it afterwards. The constructor reads the status bar height, takes the first child of
 * the content frame, and registers a global layout listener. The first layout records the full
 * height. Every layout then calls updateLayoutHeight, which compares the visible display frame
 * with the root view height.
 */
package cn.syvizo.android.hhonors.core.web.hotelmessaging

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

class KeyboardAwareLayout(activity: Activity) {
    private val contentView: View
    private var fullHeight = 0
    private val statusBarHeight: Int
    private var lastVisibleHeight: Int = 0
    private val layoutParams: FrameLayout.LayoutParams
    private var firstLayout = true

    /**
     * For example, a visible frame with top 72 and bottom 1200 gives 1128.
     */
    fun getVisibleHeight(): Int {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        return rect.bottom - rect.top
    }

    fun updateLayoutHeight() {
        val currentVisibleHeight = getVisibleHeight()
        // This skips unchanged heights; without the check, the requestLayout below would set off
        // another global layout and resize again and again.
        if (currentVisibleHeight != this.lastVisibleHeight) {
            val rootViewHeight = this.contentView.rootView.height
            val heightDifference = rootViewHeight - currentVisibleHeight
            // For example, root 2000 and visible 1100 give a difference of 900, which is above
            // 500, so the height becomes 1100 plus the status bar height; a difference of 500 or
            // less restores fullHeight.
            val threshold = rootViewHeight / 4
            if (heightDifference > threshold) {
                this.layoutParams.height = rootViewHeight - heightDifference + statusBarHeight
            } else {
                this.layoutParams.height = this.fullHeight
            }
            this.contentView.requestLayout()
            this.lastVisibleHeight = currentVisibleHeight
        }
    }

    companion object {
        fun attach(activity: Activity) {
            KeyboardAwareLayout(activity)
        }

    }

    init {
        val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = activity.resources.getDimensionPixelSize(identifier)
        val child = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
        contentView = child
        // The listener first fires during a later layout pass, after init has assigned
        // layoutParams.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            if (this.firstLayout) {
                fullHeight = this.contentView.height
                this.firstLayout = false
            }
            this.updateLayoutHeight()
        }
        val layoutParams = this.contentView.layoutParams as FrameLayout.LayoutParams
        this.layoutParams = layoutParams
    }


}
