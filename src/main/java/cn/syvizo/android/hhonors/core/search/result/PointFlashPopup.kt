package cn.syvizo.android.hhonors.core.search.result

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.compose.ui.unit.IntOffset

/** The list of point-flash options shown under the point-flash filter tag. */
class PointFlashPopup(
    context: Context,
    options: List<String>,
    private val onSelected: (String) -> Unit,
) : PopupWindow(context) {

    init {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        options.forEach { option ->
            column.addView(TextView(context).apply {
                text = option
                setPadding(36, 24, 36, 24)
                setOnClickListener {
                    dismiss()
                    onSelected(option)
                }
            })
        }
        contentView = column
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // A non-null background lets outside touches dismiss the popup.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

/** Shows the point-flash options at the given screen position and returns the popup. */
fun showPointFlashPopup(
    context: Context,
    targetView: View,
    screenOffset: IntOffset,
    options: List<String>,
    onSelected: (String) -> Unit,
): PointFlashPopup {
    val popup = PointFlashPopup(context, options, onSelected)
    popup.showAtLocation(targetView, Gravity.NO_GRAVITY, screenOffset.x, screenOffset.y)
    return popup
}
