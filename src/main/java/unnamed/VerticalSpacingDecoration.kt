/*
 * Adds spacingPx above each RecyclerView item and, for the last item only, below it as well,
 * giving spacing between items and at both ends.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class VerticalSpacingDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION (-1) is returned for views being removed; it matches itemCount - 1 only when
        // itemCount is 0.
        val position = parent.getChildAdapterPosition(view)
        // Throws if no adapter is attached to the RecyclerView.
        val itemCount = parent.adapter!!.itemCount
        if (position == itemCount - 1) {
            // last item also gets spacing below it
            outRect.bottom = spacingPx
            outRect.top = spacingPx
            return
        }
        outRect.top = spacingPx
        outRect.bottom = 0
    }
}
