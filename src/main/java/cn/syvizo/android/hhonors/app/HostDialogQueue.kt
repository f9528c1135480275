package cn.syvizo.android.hhonors.app

import cn.syvizo.android.hhonors.core.base.AccountActivity
import java.util.LinkedList

/** One message that the host shows in a dialog of its own. */
data class DialogData(val title: String?, val message: String)

/** The host's messages, shown one after the other: each dismissal shows the next. */
class HostDialogQueue(private val host: AccountActivity) : LinkedList<DialogData>() {

    fun showNext() {
        val next = poll() ?: return
        host.openMessageDialog(host) {
            next.title?.let { title(it) }
            content(next.message)
            dismissListener { showNext() }
        }
    }
}
