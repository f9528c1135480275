package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The gap below each card of a stays list; the last card gets it too only when
 * [spaceAfterLast] is set.
 */
class StaysItemDecoration(
    private val adapter: RecyclerView.Adapter<*>,
    private val spaceAfterLast: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val isLast = position == adapter.itemCount - 1
        if (!isLast || spaceAfterLast) {
            outRect.bottom = (GAP_DP * view.resources.displayMetrics.density).toInt()
        }
    }

    private companion object {
        const val GAP_DP = 12
    }
}
