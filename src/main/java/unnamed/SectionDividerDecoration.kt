/*
 * Decorates a RecyclerView with a horizontal divider under each item, using a double drawable for
 * adapter position 0 and a balance drawable for every other position. getItemOffsets reserves
 * space per item from the chosen drawable's intrinsic size, and onDraw paints each attached
 * child's divider into that gap. The same dividerFor choice drives both passes, so spacing and
 * drawing stay in step.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R

class SectionDividerDecoration(private val context: Context, private val doubleDivider: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_double_horzontal), private val balanceDivider: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_inblance_horizontal), private val orientation: Int = RecyclerView.VERTICAL) :
    RecyclerView.ItemDecoration() {

    /**
     * Loops over attached children; when there are zero or one, index 0 is drawn directly, and an
     * empty list returns early inside drawDivider.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.childCount > 1) {
            for (i in 0 until parent.childCount) {
                if (i < parent.childCount) {
                    drawDivider(c, parent, i)
                }
            }
        } else {
            drawDivider(c, parent, 0)
        }
    }

    /**
     * The divider spans the list's padded width and starts just below the child's bottom margin,
     * so a 10px-tall drawable under a child ending at y=200 with margin 0 covers y 200–210.
     */
    private fun drawDivider(canvas: Canvas, parent: RecyclerView, childIndex: Int) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val child: View = parent.getChildAt(childIndex) ?: return
        val params: ViewGroup.MarginLayoutParams = child.layoutParams as RecyclerView.LayoutParams
        val top: Int = child.bottom + params.bottomMargin
        // Here childIndex is the index among attached children; the divider is chosen by the
        // child's adapter position, matching the space reserved in getItemOffsets.
        val position: Int = parent.getChildAdapterPosition(child)
        // A null drawable yields a zero-height bound, and the following safe calls then skip
        // setBounds and draw.
        val bottom: Int = top + orZeroInt(dividerFor(position)?.intrinsicHeight)
        dividerFor(position)?.setBounds(left, top, right, bottom)
        dividerFor(position)?.draw(canvas)
    }

    // The first item gets the double divider, all others the balance divider
    fun dividerFor(position: Int): Drawable? {
        return if (position == 0) {
            doubleDivider
        } else balanceDivider
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed can report RecyclerView.NO_POSITION (-1), which falls to the
        // balance divider.
        val position: Int = parent.getChildAdapterPosition(view)

        if (dividerFor(position) == null) {
            return
        }

        // Vertical lists reserve the drawable's height below the item; any other orientation
        // reserves its width on the right.
        if (orientation == RecyclerView.VERTICAL) {
            this.let {
                outRect.set(0, 0, 0, orZeroInt(dividerFor(position)?.intrinsicHeight))
                return
            }
        }

        outRect.set(0, 0, orZeroInt(dividerFor(position)?.intrinsicWidth), 0)
    }
}
