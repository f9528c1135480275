package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.syvizo.android.hhonors.core.R

/**
 * The one-time guide to the stays page's room QR code card: a full-screen overlay whose marked
 * spot sits over the card, [padding] (left, top) pixels from the screen's corner. Tapping the
 * spot calls [onOpen]; "Got it" closes the guide.
 */
class RoomQrCodeDialog(
    activity: Activity,
    private val padding: Pair<Int, Int>,
    private val onOpen: (RoomQrCodeDialog) -> Unit,
) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    init {
        setContentView(R.layout.dialog_room_qr_code_reminder)
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<TextView>(R.id.tv_reminder).apply {
            text = context.getString(R.string.room_qr_code_reminder)
            setTextColor(Color.WHITE)
        }
        findViewById<TextView>(R.id.tv_btn_gone).apply {
            text = context.getString(R.string.hh_got_it)
            setTextColor(Color.WHITE)
            setOnClickListener { dismiss() }
        }
        findViewById<View>(R.id.viewPlace).apply {
            translationX = padding.first.toFloat()
            translationY = padding.second.toFloat()
            setOnClickListener { onOpen(this@RoomQrCodeDialog) }
        }
    }
}
