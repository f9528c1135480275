package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The app-local channel that push SDK callbacks travel on: PushMsgService sends them as broadcasts
 * with the push-service action, and the push manager registers for that action.
 */
class BroadcastRegistrar private constructor(context: Context) {
    private val manager = LocalBroadcastManager.getInstance(context)

    /** Sends [intent] to the receivers registered for its action. */
    fun sendBroadcast(intent: Intent): Boolean = manager.sendBroadcast(intent)

    /** Registers [receiver] for the push-service broadcasts. */
    fun register(receiver: BroadcastReceiver) {
        manager.registerReceiver(receiver, IntentFilter(ACTION_PUSH_SERVICE))
    }

    fun unregister(receiver: BroadcastReceiver) {
        manager.unregisterReceiver(receiver)
    }

    companion object {
        /** The action PushMsgService sends its broadcasts with (its ACTION_PUSH_SERVICE). */
        const val ACTION_PUSH_SERVICE = "PUSH_SERVICE_ACTION"

        @JvmStatic
        fun getInstance(context: Context): BroadcastRegistrar = BroadcastRegistrar(context.applicationContext)

        @JvmStatic
        fun forContext(context: Context): BroadcastRegistrar = getInstance(context)
    }
}
