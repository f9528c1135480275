/*
 * Runs a no-argument callback for every broadcast this receiver gets.
 */
package cn.syvizo.android.hhonors.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 收到广播时执行回调
 */
class HiltonBroadcastReceiver constructor(val cb: () -> Unit) : BroadcastReceiver() {

    companion object {
        const val TAG = "HiltonBroadcastReceiver"
    }

    /**
     * Both arguments are discarded, so the callback cannot tell which action fired.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        cb()
    }
}
