package unnamed

import android.content.Context
import android.view.View
import androidx.compose.ui.unit.IntOffset

/**
 * 显示弹窗
 * @param targetView 需要依附的 View
 * @param screenOffset 屏幕偏移量
 * @param pointsFlashTags 标签列表
 * @param onSelected 选中标签的回调
 */
fun showTagPopup(
    context: Context,
    targetView: View,
    screenOffset: IntOffset? = IntOffset.Zero,
    pointsFlashTags: List<String>? = null,
    onSelected: (String?) -> Unit,
): TagPopupWindow {
    val popupWindow = TagPopupWindow(context, pointsFlashTags) {
        onSelected.invoke(it)
    }
    // A null offset falls back to zero. The vertical offset is always 0.
    popupWindow.showAsDropDown(targetView, screenOffset?.x.orZero(), 0)
    // Returned so the caller keeps a handle to the shown window.
    return popupWindow
}
