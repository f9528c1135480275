package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the section headers of a [ViewHolderBinder] adapter over its list: each section's first row
 * gets its header above it (or over it, when [renderInline]), and the header of the section at the
 * top stays pinned there until the next section's header pushes it up. Rows whose header id is
 * negative have no header. Header views are made once per header id; call [refresh] after the
 * adapter's sections change.
 */
class CountryItemDecoration(
    adapter: ViewHolderBinder<*>,
    private val renderInline: Boolean,
) : RecyclerView.ItemDecoration() {

    @Suppress("UNCHECKED_CAST")
    private val binder = adapter as ViewHolderBinder<RecyclerView.ViewHolder>

    private val headerViews = HashMap<Long, View>()

    /** Drops the cached header views, so each is made and bound again on the next draw. */
    fun refresh() {
        headerViews.clear()
    }

    private fun isValid(position: Int) = position != RecyclerView.NO_POSITION && position < binder.getItemCount()

    private fun hasHeader(position: Int) = binder.getHeaderId(position) >= 0

    private fun isFirstInSection(position: Int) =
        position == 0 || binder.getHeaderId(position) != binder.getHeaderId(position - 1)

    private fun headerView(parent: RecyclerView, position: Int): View =
        headerViews.getOrPut(binder.getHeaderId(position)) {
            val holder = binder.onCreateSectionHeaderViewHolder(parent)
            binder.onBindSectionHeader(holder, position)
            val view = holder.itemView
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val childWidth = ViewGroup.getChildMeasureSpec(
                widthSpec, parent.paddingLeft + parent.paddingRight,
                view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
            )
            val childHeight = ViewGroup.getChildMeasureSpec(
                heightSpec, parent.paddingTop + parent.paddingBottom,
                view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view.measure(childWidth, childHeight)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view
        }

    private fun headerTop(parent: RecyclerView, child: View, position: Int): Int =
        if (renderInline) child.top else child.top - headerView(parent, position).height

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (!renderInline && isValid(position) && hasHeader(position) && isFirstInSection(position)) {
            outRect.top = headerView(parent, position).height
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (!isValid(position) || !hasHeader(position)) continue
            val pinned = i == 0
            if (!pinned && !isFirstInSection(position)) continue
            val header = headerView(parent, position)
            var top = headerTop(parent, child, position)
            if (pinned) {
                top = maxOf(top, parent.paddingTop)
                // The next section's header pushes the pinned one up instead of overlapping it.
                for (j in 1 until parent.childCount) {
                    val next = parent.getChildAt(j)
                    val nextPosition = parent.getChildAdapterPosition(next)
                    if (isValid(nextPosition) && binder.getHeaderId(nextPosition) != binder.getHeaderId(position)) {
                        if (hasHeader(nextPosition)) {
                            val nextTop = headerTop(parent, next, nextPosition)
                            if (nextTop < top + header.height) top = nextTop - header.height
                        }
                        break
                    }
                }
            }
            canvas.save()
            canvas.translate(parent.paddingLeft.toFloat(), top.toFloat())
            header.draw(canvas)
            canvas.restore()
        }
    }
}
