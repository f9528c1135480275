/*
 * Draws a drawable divider under RecyclerView children and reserves space for it. getItemOffsets
 * adds the drawable's intrinsic size to each item's bottom or right edge. onDraw walks the
 * laid-out children except the last. For a BenefitsAdapter it chooses children by adapter view
 * type before handing their child index to drawDivider; any other adapter gets a divider under
 * every child.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.profile.Benefit

/**
 * The default drawable is loaded from resources; if it is null, items get zero offsets and nothing
 * is drawn.
 */
class BenefitDividerDecoration(
    private val mContext: Context,
    private val mData: Benefit? = null,
    private val mDrawable: Drawable? = ContextCompat.getDrawable(mContext, R.drawable.divider_double_horzontal),
    private val mOrientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    /**
     * itemPosition is a child index in the parent's current layout, not an adapter position. The
     * divider spans the parent's width inside its horizontal padding and starts below the child's
     * bottom margin: a 2px drawable under a child ending at 300 with an 8px margin covers 308 to
     * 310.
     */
    private fun drawDivider(c: Canvas, parent: RecyclerView, itemPosition: Int) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val child: View = parent.getChildAt(itemPosition)
        val params = child
            .layoutParams as RecyclerView.LayoutParams
        val top: Int = child.bottom + params.bottomMargin
        val bottom: Int = top + mDrawable?.intrinsicHeight.orZero()
        mDrawable?.apply {
            setBounds(left, top, right, bottom)
            draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (mDrawable == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // Vertical lists reserve the drawable's height below each item, so a height of 2 gives the
        // rect (0,0,0,2); any other orientation reserves its width on the right.
        if (mOrientation == RecyclerView.VERTICAL) {
            outRect[0, 0, 0] = mDrawable.intrinsicHeight
        } else {
            outRect[0, 0, mDrawable.intrinsicWidth] = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val isChlidrenTypeSkip = parent.adapter is BenefitsAdapter
        if (isChlidrenTypeSkip) {
            val adapter = parent.adapter as BenefitsAdapter
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                // The last laid-out child never gets a divider, so with 5 children only indices 0
                // to 3 are drawn.
                if (i >= parent.childCount - 1) continue
                // The view type is looked up by adapter position, and children with no bound
                // position are skipped.
                val pos = parent.getChildAdapterPosition(parent.getChildAt(i))
                if (pos == RecyclerView.NO_POSITION) continue
                val viewHolder = adapter.getItemViewType(pos)
                // only these view types get a divider; type 1 only when disabled and without nested items
                when (viewHolder) {
                    1 -> {
                        val b = adapter.getBenefit(pos)
                        if (b.disabled)
                            if (!adapter.hasNestedBenefits(pos))
                                drawDivider(c, parent, i)
                    }
                    3, 4, 5, 7, 8 -> drawDivider(c, parent, i)
                }
            }
        } else {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                if (i >= parent.childCount - 1) continue
                drawDivider(c, parent, i)
            }
        }

    }

}
