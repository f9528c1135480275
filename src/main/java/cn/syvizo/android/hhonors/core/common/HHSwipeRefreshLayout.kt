/*
 * Lets a swipe-to-refresh container give sideways drags to its child. It stores the down position,
 * and it does not intercept any move that has gone farther horizontally than vertically.
 */
package cn.syvizo.android.hhonors.core.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class HHSwipeRefreshLayout : SwipeRefreshLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var mLastX: Int = 0
    private var mLastY = 0

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = event.x.toInt()
                mLastY = event.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = x - mLastX
                val deltaY = y - mLastY
                // Distance is measured from the down point. For a down at (100,100) and a move to
                // (130,110), 30 beats 10, so the child keeps the gesture; a tie falls through to
                // super.
                if (abs(deltaX) > abs(deltaY)) {
                    //分发给子view去处理
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
