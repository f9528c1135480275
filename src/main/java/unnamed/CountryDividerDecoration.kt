/*
 * Draws a divider drawable under list rows of view type 0 in a RecyclerView. onDraw walks the
 * visible children and remembers the last type-0 child. It calls drawDividerForChild for that
 * child when another type-0 child follows it or when the children run out; a row of any other type
 * clears it. Drawing is clipped to the padding when clipToPadding is set.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class CountryDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable = context.getDrawable(R.drawable.bg_divider_country)!!
    /**
     * Filled for each child by drawDividerForChild, so no Rect is created per draw.
     */
    private val bounds = Rect()

    private fun drawDividerForChild(c: Canvas, parent: RecyclerView, childIndex: Int, left: Int, right: Int) {
        val child = parent.getChildAt(childIndex)
        parent.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
        // Adding translationY keeps the divider with the row while it is moved or animated.
        val bottom = child.translationY.roundToInt() + bounds.bottom

        // The divider lies inside the row's decorated bottom edge, intrinsicHeight pixels tall.
        val top = bottom - divider.intrinsicHeight
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        c.save()

        val left: Int
        val right: Int

        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight

            c.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        var divideDrawn = -1
        for (i in 0 until parent.childCount) {
            val position = parent.getChildAdapterPosition(parent.getChildAt(i))
            // View types 0, 0, 1, 0 give dividers under children 0 and 3; child 1 gets none
            // because a type-1 row follows it.
            when (parent.adapter?.getItemViewType(position)) {
                0 -> {
                    if (divideDrawn >= 0) {
                        drawDividerForChild(c, parent, divideDrawn, left, right)
                    }
                    divideDrawn = i
                }
                else -> {
                    divideDrawn = -1
                }
            }
        }
        if (divideDrawn >= 0) {
            drawDividerForChild(c, parent, divideDrawn, left, right)
        }
        // Undoes the clip from save, so later drawing on this canvas is not clipped.
        c.restore()
    }
}
