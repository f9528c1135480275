/*
 * Snaps a RecyclerView so that an item's leading edge lines up with the list start, instead of the
 * centre that LinearSnapHelper uses. findSnapView picks the target through findClosestView, and
 * calculateDistanceToFinalSnap measures the scroll through calculateDistance. Both consult
 * isReverseLayout, which depends on attachToRecyclerView having stored the view. In reverse
 * layouts, item ends are aligned with the end padding edge instead.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class SnapHelperWithDistance : LinearSnapHelper() {
    /**
     * Read only by isReverseLayout; while it is null, every layout counts as not reversed.
     */
    private var mRecyclerView: RecyclerView? = null
    private var mVerticalHelper: OrientationHelper? = null
    private var mHorizontalHelper: OrientationHelper? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.mRecyclerView = recyclerView
    }

    /**
     * An axis the layout manager cannot scroll gets 0. The returned array is the shared
     * distanceBuffer, so read it before the next call overwrites it.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        if (layoutManager.canScrollHorizontally()) {
            distanceBuffer[0] = this.calculateDistance(
                targetView,
                this.getHorizontalHelper(layoutManager)
            )
        } else {
            distanceBuffer[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            distanceBuffer[1] = this.calculateDistance(
                targetView,
                this.getVerticalHelper(layoutManager)
            )
        } else {
            distanceBuffer[1] = 0
        }

        return distanceBuffer
    }
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return if (layoutManager !is LinearLayoutManager) {
            super.findSnapView(layoutManager)
        } else {
            if (layoutManager.canScrollHorizontally()) {
                this.findClosestView(layoutManager, this.getHorizontalHelper(layoutManager))
            } else {
                this.findClosestView(layoutManager, this.getVerticalHelper(layoutManager))
            }
        }
    }

    private fun isReverseLayout(): Boolean {
        val layoutManager = this.mRecyclerView?.layoutManager
        return layoutManager is LinearLayoutManager && layoutManager.reverseLayout
    }

    /**
     * Keeps the first visible item unless at least half of it has scrolled past the start. With
     * size 200 and viewEnd 80, 80 < 100, so position+1 is returned; viewEnd 150 keeps the first
     * item. Returns null when nothing is visible.
     */
    private fun findClosestView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        if (layoutManager !is LinearLayoutManager) {
            return super.findSnapView(layoutManager)
        } else {
            val lm = layoutManager
            val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
            if (firstVisibleItemPosition == -1) {
                return null
            } else {
                val visibleView = lm.findViewByPosition(firstVisibleItemPosition)
                val viewEnd = helper.getDecoratedEnd(visibleView)
                val viewSize = helper.getDecoratedMeasurement(visibleView)
                if (this.isReverseLayout()) {
                    val space = helper.totalSpace
                    // startAfterPadding + totalSpace is the end padding edge. A view of size 200
                    // ending at 1120, past an edge at 1000, overhangs by 120 >= 100, so the next
                    // item is chosen.
                    if (viewEnd - (helper.startAfterPadding + space) >= viewSize shr 1) {
                        return lm.findViewByPosition(firstVisibleItemPosition + 1)
                    }
                } else if (viewEnd < viewSize shr 1 || viewEnd <= 0) {
                    return lm.findViewByPosition(firstVisibleItemPosition + 1)
                }

                return visibleView
            }
        }
    }

    /**
     * Forward layouts scroll by the decorated start, which brings it to 0; reverse layouts scroll
     * by the decorated end's offset from the end padding edge.
     */
    private fun calculateDistance(targetView: View, helper: OrientationHelper): Int {
        return if (this.isReverseLayout()) {
            val start = helper.totalSpace
            helper.getDecoratedEnd(targetView) - start - helper.startAfterPadding
        } else {
            helper.getDecoratedStart(targetView)
        }
    }

    /**
     * Built on first use and then cached, so later layoutManager arguments are ignored; the
     * horizontal getter works the same way.
     */
    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (this.mVerticalHelper == null) {
            this.mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }

        return this.mVerticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (this.mHorizontalHelper == null) {
            this.mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }

        return this.mHorizontalHelper!!
    }

    companion object {
        private const val MODE_ZERO = 0
        private const val MODE_SNAP_CENTER = 1
        private const val MODE_TWO = 2

        val distanceBuffer = IntArray(2)
    }
}
