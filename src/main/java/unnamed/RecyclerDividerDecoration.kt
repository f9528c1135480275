/*
 * Draws solid dividers between RecyclerView items. getItemOffsets reserves dividerHeight pixels
 * after each child, below it when vertical and to its right when horizontal, and onDraw paints a
 * rectangle in that gap with the shared paint. Both steps branch on the same orientation value, so
 * the reserved space and the painted area stay in agreement.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义RecyclerView的分隔线
 */
class RecyclerDividerDecoration constructor(
    val context: Context,
    val orientation: Int = LinearLayoutManager.VERTICAL,
    val dividerHeight: Int = 1,
    val dividerColor: Int = Color.GRAY
) : RecyclerView.ItemDecoration() {

    /**
     * This paint is configured once in init and reused for every divider rectangle.
     */
    val dividerPaint = Paint()

    init {
        dividerPaint.color = dividerColor
        dividerPaint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every child gets this offset, including the last one, so a divider also follows the
        // final item.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = dividerHeight
        } else {
            outRect.right = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalDividers(c, parent)
        } else {
            drawVerticalDividers(c, parent)
        }
    }

    fun drawHorizontalDividers(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just past the child's bottom margin and spans the parent's width
            // inside its horizontal padding. For example, a child bottom of 100 with margin 8 and
            // dividerHeight 1 fills y=108 to y=109.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight
            c.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                dividerPaint
            )
        }
    }

    fun drawVerticalDividers(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // This mirrors the horizontal case along the x axis and spans the parent's height
            // inside its vertical padding.
            val left = child.right + params.rightMargin
            val right = left + dividerHeight
            c.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                dividerPaint
            )
        }
    }
}
