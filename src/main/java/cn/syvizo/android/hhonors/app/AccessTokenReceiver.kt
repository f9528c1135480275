package cn.syvizo.android.hhonors.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hears that the access token expired ("ACCESS_TOKEN_EXPIRED_RECEIVER_INTENT_ACTION") and hands
 * the broadcast's error code (extra "error", 0 when absent) to its listener.
 */
class AccessTokenReceiver(private val listener: Listener) : BroadcastReceiver() {

    interface Listener {
        fun onAuthError(error: Int)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION) {
            listener.onAuthError(intent.getIntExtra("error", 0))
        }
    }

    companion object {
        const val ACTION = "ACCESS_TOKEN_EXPIRED_RECEIVER_INTENT_ACTION"
    }
}
