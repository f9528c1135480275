package cn.syvizo.android.hhonors.core.base

import cn.syvizo.android.hhonors.core.custom.DialogItem

/**
 * Shows a screen's dialogs one at a time, lowest priority number first and, among equals, in the
 * order they were added. A shown dialog reports its dismissal with [onDialogDismissed].
 */
class DialogQueue(private val activity: CoreBaseActivity) {
    private val waiting = mutableListOf<DialogItem>()
    private var showing: DialogItem? = null

    fun clear() {
        waiting.clear()
    }

    fun addAll(dialogs: Collection<DialogItem>) {
        waiting.addAll(dialogs)
    }

    fun notifyDataChanged() {
        showNext()
    }

    fun showNext() {
        if (showing != null) return
        val next = waiting.minByOrNull { it.priority } ?: return
        waiting.remove(next)
        showing = next
        next.showInActivity(activity)
    }

    fun onDialogDismissed(dialog: DialogItem) {
        waiting.remove(dialog)
        if (showing == dialog) {
            showing = null
            showNext()
        }
    }
}
