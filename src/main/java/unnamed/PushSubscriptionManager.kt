package unnamed

import android.content.Context
import cn.syvizo.android.hhonors.core.bean.push.PushNotificationCategoryID

/**
 * The guest's push subscription: binds the device's push token to the guest and keeps the
 * notification preferences in step with the server, through PushManager2.
 */
object PushSubscriptionManager {

    /** Binds the push token to the guest. */
    fun subscribe(ctx: Context, guestId: Long?, pushToken: String?) {
        PushManager2.bindDevice(ctx, guestId, pushToken)
    }

    /** Unbinds the push token from the guest. */
    fun unsubscribe(ctx: Context, guestId: Long?, pushToken: String?) {
        PushManager2.unbindDevice(ctx, guestId, pushToken)
    }

    /** Turns one notification category on or off on the server. */
    fun subscribe(category: PushNotificationCategoryID, send: Boolean, callback: (Boolean) -> Unit = {}) {
        PushManager2.updateCategorySubscription(category, send, callback)
    }

    /** Sends the locally stored push setting to the server. */
    fun refresh() {
        PushManager2.syncPushSettings()
    }

    /** Reads the (new) guest's notification preferences from the server into local storage. */
    fun resetSubscription() {
        PushManager2.fetchNotificationPreferences()
    }
}
