/*
 * Shows a short message in a dialog styled by ToastDialog and closes it after duration
 * milliseconds. Construction inflates the layout and sets the text, then show() opens the dialog
 * and schedules its dismissal. The factory methods default to LONG_DURATION, while the constructor
 * defaults to SHORT_DURATION.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.widget.TextView
import cn.syvizo.android.hhonors.core.R

/**
 * 以对话框形式显示的提示消息，显示 [duration] 毫秒后自动关闭。
 */
class MessageToast(val context: Context, val message: CharSequence, val duration: Long = SHORT_DURATION) {

    companion object {
        /** 时间较短 */
        const val SHORT_DURATION: Long = 1500

        /** 时间较长 */
        const val LONG_DURATION: Long = 3000

        fun fromResource(context: Context, resId: Int, duration: Long = LONG_DURATION): MessageToast {
            val text = context.resources.getString(resId)
            return fromText(context, text, duration)
        }

        fun fromText(context: Context, message: CharSequence, duration: Long = LONG_DURATION): MessageToast {
            return MessageToast(context, message, duration)
        }
    }

    private val dialog = Dialog(context, R.style.ToastDialog)

    init {
        dialog.setContentView(R.layout.dialog_toast)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.msg).text = message
    }

    /**
     * Handler() binds to the calling thread's Looper, so show() must run on a thread that has one,
     * such as the main thread.
     */
    fun show() {
        dialog.show()

        // 持续多久再清除
        Handler().postDelayed({
            dialog.dismiss()
        }, duration)
    }
}
