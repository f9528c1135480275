package cn.syvizo.android.hhonors.search.widget

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.R

/** A dot that flies from the tapped rate to the room it was chosen for, then goes away. */
class RoomAnimationView(context: Context) : View(context) {

    private var start = Point()
    private var end = Point()

    init {
        layoutParams = ViewGroup.LayoutParams(SIZE, SIZE)
        setBackgroundColor(ContextCompat.getColor(context, R.color.room_type_disabled))
    }

    fun setStartPosition(point: Point) {
        start = point
    }

    fun setEndPosition(point: Point) {
        end = point
    }

    fun play() {
        x = start.x.toFloat()
        y = start.y.toFloat()
        animate().x(end.x.toFloat()).y(end.y.toFloat()).setDuration(DURATION)
            .withEndAction { (parent as? ViewGroup)?.removeView(this) }.start()
    }

    private companion object {
        const val SIZE = 24
        const val DURATION = 300L
    }
}
