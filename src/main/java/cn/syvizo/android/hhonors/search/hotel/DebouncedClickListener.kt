package cn.syvizo.android.hhonors.search.hotel

import android.view.View

import io.embrace.android.embracesdk.ViewSwazzledHooks

// Click listener without an action of its own; it only reports the click to Embrace.
internal object DebouncedClickListener : View.OnClickListener {

    @JvmField
    var hookId: Long = 5441788L

    fun currentHookId(): Long = hookId

    /**
     * Every click goes to handleClick; the Embrace hook runs first only when the ids match.
     */
    override fun onClick(view: View) {
        if (currentHookId() != hookId) {
            handleClick(view)
            return
        }
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
        handleClick(view)
    }

    private fun handleClick(view: View) {}

}
