/*
 * Vertical linear layout manager that lays out every child at its measured width against the right
 * edge of the list.
 */
package cn.syvizo.android.hhonors.core.custom

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RightAlignLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        val width = width
        // Ignores the given left and right, so a 200px child in a 1080px list spans 880 to 1080.
        super.layoutDecoratedWithMargins(child, width - child.measuredWidth, top, width, bottom)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        if (orientation == HORIZONTAL) {
            reverseLayout = true
        }
    }
}
