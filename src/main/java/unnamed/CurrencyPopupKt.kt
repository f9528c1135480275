/*
 * Shows a CurrencyPopup as a drop-down under an anchor view, or above it when it would not fit.
 * Each function first measures the popup content unconstrained to learn its height before it is
 * shown. It then compares the anchor's top screen position plus that height with the screen height
 * to choose the side. The two functions differ only in their x and y offsets.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.compose.ui.unit.IntOffset
import androidx.core.widget.PopupWindowCompat

fun showCurrencyPopup(
    context : Context,
    targetView: View,
    screenOffset: IntOffset? = IntOffset.Zero,
    currentCurr: CurrencyType? = null,
    onSelected: (CurrencyType) -> Unit,
    statementClick: () -> Unit
) {
    val popup = CurrencyPopup(context,
        currentCurr = currentCurr,
        onSelected = {
            onSelected(it)
        },
        statementClick = {
            statementClick()
        })
    val displayMetrics = context.resources.displayMetrics
    val screenHeight = displayMetrics.heightPixels
    // Measure the popup to get its height
    popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val popupHeight = popup.contentView.measuredHeight

    val location: IntArray = IntArray(2)
    targetView.getLocationOnScreen(location)
    val anchorY: Int = location[1]

    val anchorHeight: Int = targetView.height

    val xOffset = screenOffset?.x.orZeroInt()

    // Example: with screen height 2000, anchor top 1800 and popup height 400 px, the sum is 2200 >
    // 2000, so the popup flips above the anchor. With anchor top 1000, it shows below at y 0.
    if (anchorY + popupHeight > screenHeight) {
        // The y offset lifts the popup past the anchor's height and then its own height, so its
        // bottom meets the anchor's top. It then moves down 10 dp to overlap the anchor slightly.
        PopupWindowCompat.showAsDropDown(popup,targetView,xOffset,-anchorHeight-popupHeight+ContextUtils.dpToPx(context,10f).toInt(), Gravity.BOTTOM)
    } else {
        PopupWindowCompat.showAsDropDown(popup,targetView,xOffset,0, Gravity.BOTTOM)
    }
}

fun showStatementPopup(
    context: Context,
    targetView: View,
    currentCurr: CurrencyType? = null,
    onSelected: (CurrencyType) -> Unit,
    statementClick: () -> Unit
) {
    val popup = CurrencyPopup(context,
        currentCurr = currentCurr,
        onSelected = {
            onSelected(it)
        },
        statementClick = {
            statementClick()
        })
    val displayMetrics = context.resources.displayMetrics
    val screenHeight = displayMetrics.heightPixels
    // Measure the popup to get its height
    popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val popupHeight = popup.contentView.measuredHeight

    val location: IntArray = IntArray(2)
    targetView.getLocationOnScreen(location)
    val anchorY: Int = location[1]

    val anchorHeight: Int = targetView.height

    if (anchorY + popupHeight > screenHeight) {
        // This is the same flip as in showCurrencyPopup but without the 10 dp overlap, and both
        // branches shift the popup 6 dp left of the anchor.
        PopupWindowCompat.showAsDropDown(popup,targetView,-ContextUtils.dpToPx(context, 6f).toInt(),-anchorHeight-popupHeight, Gravity.BOTTOM)

    } else {
        PopupWindowCompat.showAsDropDown(popup,targetView,-ContextUtils.dpToPx(context, 6f).toInt(),0, Gravity.BOTTOM)

    }

}
