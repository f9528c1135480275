/*
 * Connects the app to an mPaaS push SDK. It turns SDK broadcasts into notifications, deep links,
 * device bindings and token reports, and it keeps notification preferences in step with a GraphQL
 * backend. initialize must run first: it creates the notification helper, keeps a weak reference
 * to the activity, registers one receiver on the application context and then sets up the SDK. The
 * receiver's branches and the companion helpers do their SDK and network work on
 * ApplicationScope.Dispatcher or a plain thread, and they log failures instead of throwing. The
 * preference helpers share two encrypted boolean keys: fetch writes them and sync reads one back.
 */
package unnamed

import cn.syvizo.android.hhonors.core.extension.orFalse
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.push.NotificationPreferencesData
import cn.syvizo.android.hhonors.core.bean.push.PushNotificationCategoryID
import cn.syvizo.android.hhonors.push.PushMsgService
import com.alipay.pushsdk.data.MPPushMsg
import com.mpaas.mps.adapter.api.MPPush
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class PushManager2 {

    /**
     * Set only by initialize, which the receiver relies on. Reading it before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationHelper: NotificationHelper2

    /**
     * Held weakly so the long-lived receiver does not keep a finished activity in memory. When the
     * link is handled, a missing or destroyed activity falls back to the current one.
     */
    private var activityRef: WeakReference<CoreBaseActivity>? = null

    /**
     * The helper and the activity reference are assigned before the receiver is registered, so the
     * receiver sees them set. SDK setup runs after registration, so broadcasts from startup can
     * reach the receiver.
     */
    fun initialize(ctx: CoreBaseActivity) {
        notificationHelper = NotificationHelper2(ctx.applicationContext)
        activityRef = WeakReference(ctx)
        // Registered on the application context, so the receiver outlives the activity that called
        // initialize.
        BroadcastRegistrar.forContext(ctx.applicationContext).register(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val pushTypeProvider = PushTypeProvider(intent)
                val channelProvider = PushChannelProvider(intent)

                // Only the four negative codes act. Every other value, including an absent type,
                // falls through to the empty else.
                when (pushTypeProvider.invoke()) {
                    // push message received: show it as a notification
                    -1 -> {
                        // A missing or unparcelable "push_msg" extra yields null, and the
                        // broadcast is dropped.
                        val pushMsg = getPushMsg(intent)
                        if (pushMsg != null) {
                            val url = pushMsg.url
                            DeepLinkHelper.instance.apply {
                                reportHotelMessaging(url)
                                notificationHelper.showNotification(context, pushMsg.title, pushMsg.content, url)
                            }
                        }
                    }

                    // notification opened: follow its link
                    -4 -> {
                        val pushMsg = getPushMsg(intent)
                        if (pushMsg != null) {
                            // The target is the stored activity if it is alive, or else the
                            // current activity if it is a CoreBaseActivity. If neither exists, the
                            // link is not dispatched.
                            val url = pushMsg.url
                            (activityRef?.get()?.takeUnless { it.isDestroyed } ?: AppLifecycleState.getCurrentActivity() as? CoreBaseActivity)?.let { DeepLinkHelper.instance.dispatchDeepLink(url, it) }
                        }
                    }

                    // push token received: bind it to the logged-in guest and register it
                    -2 -> {
                        val pushToken = getPushToken(intent)
                        // Read before the guard, so this happens even when the token is then
                        // skipped.
                        val securityCode = DeviceIdProvider().getQuaternaryDrmId()
                        val guestId = AccountHelper.getInstance().accountInfo.getGuestId()
                        val bLoginStatus = AccountHelper.getInstance().isLoggedIn

                        // Binds only for a non-empty token and a logged-in guest with an id other
                        // than 0. For example, guestId -1 passes here, bindDevice then refuses it,
                        // but the registration request below is still sent.
                        if (!pushToken.isNullOrEmpty() && bLoginStatus && guestId != 0L) {
                            bindDevice(AppLifecycleState.getApplication(), guestId, pushToken)
                            // The registration result is ignored: the success lambda is empty and
                            // no failure handler is passed.
                            RequestHelper.launchInScope(
                                ApplicationScope.Dispatcher,
                                { GraphQlQueries.getInstance().registerPushNotification2(securityCode, pushToken) },
                                { },
                            )
                        }
                    }

                    // vendor channel token received: report it
                    -3 -> {
                        // The reported token is PushMsgService.pushToken, not a token from this
                        // intent. reportMessage skips the report if any of the three values is
                        // null or empty.
                        val pushChannel = channelProvider.invoke()
                        val pushChannelToken = getChannelToken(intent)
                        context.applicationContext.reportMessage(
                            PushMsgService.pushToken,
                            pushChannel,
                            pushChannelToken
                        )
                    }

                    else -> {

                    }
                }
            }

            private fun getPushMsg(intent: Intent): MPPushMsg? {
                // Android 13 (TIRAMISU) added the type-safe getParcelable overload. Older releases
                // use the untyped form.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getExtras()?.getParcelable("push_msg", MPPushMsg::class.java);
                } else {
                    intent.getExtras()?.getParcelable<MPPushMsg>("push_msg");
                };
            }

            private fun getChannelToken(intent: Intent): String? {
                return intent.getStringExtra("push_channel_token")
            }

            private fun getPushToken(intent: Intent): String? {
                return intent.getStringExtra("push_token")
            }

            private fun getPushType(intent: Intent): Int {
                return intent.getIntExtra("push_type", 0)
            }

            private fun getPushChannel(intent: Intent): Int {
                return intent.getIntExtra("push_channel", 0)
            }


        })
        // setup takes the Application before init takes a context. Any Throwable is only logged,
        // so a failing SDK leaves the receiver registered but push uninitialised.
        try {
            MPPush.setup(ctx.application)
            MPPush.init(ctx.applicationContext)
        } catch (t: Throwable) {
            Log.e(TAG, t.toString())
        }
    }

    companion object {
        const val TAG = "HiltonPushManager"

        /**
         * No-op default callbacks, so callers may omit the callback parameter.
         */
        private fun onDefaultPreference(result: NotificationPreferencesData?) {}
        private fun onDefaultBoolean(value: Boolean) {}

        /**
         * Calls the SDK on the caller's thread and only logs exceptions. reportMessage runs it on
         * a new thread.
         */
        private fun report(ctx: Context, pushToken: String?, pushChannel: Int?, pushChannelToken: String?) {
            try {
                MPPush.report(ctx, pushToken, pushChannel, pushChannelToken)
            } catch (e: Exception) {
                Log.e(TAG, e.toString())
            }
        }

        /**
         * Skipped for a null or -1 guestId or an empty token. Otherwise the SDK bind runs
         * asynchronously with the guest id as a string, for example 123 becomes "123". Errors are
         * only logged.
         */
        fun bindDevice(ctx: Context, guestId: Long?, pushToken: String?) {
            if (guestId != null && guestId != -1L && !pushToken.isNullOrEmpty()) {
                ApplicationScope.Dispatcher.launch(ServiceHolder.tertiaryService) {
                    try {
                        MPPush.bind(ctx, guestId.toString(), pushToken)
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                    }
                }
            }
        }

        /**
         * Applies the same guards and the same asynchronous, log-only error handling as
         * bindDevice, but unbinds.
         */
        fun unbindDevice(ctx: Context, guestId: Long?, pushToken: String?) {
            if (guestId != null && guestId != -1L && !pushToken.isNullOrEmpty()) {
                ApplicationScope.Dispatcher.launch(ServiceHolder.tertiaryService) {
                    try {
                        MPPush.unbind(ctx, guestId.toString(), pushToken)
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                    }
                }
            }
        }

        /**
         * A reply without a body or data makes the block return null early, so no preferences are
         * saved and null reaches the callback. Any failure also reports null.
         */
        fun fetchNotificationPreferences(
            callback: (NotificationPreferencesData?) -> Unit = ::onDefaultPreference
        ) {
            RequestHelper.launchInScope(
                ApplicationScope.Dispatcher,
                {
                    val result = GraphQlQueries.getInstance()
                        .queryNotificationPreferences()
                        ?.body()
                        ?.data
                        ?: return@launchInScope null


                    val sharedPrefs = PrefsManager.getManager() as EncryptedPrefs

                    // Process notification preferences and categories
                    val stayRemindersEnabled = result.pushNotificationPreferences
                        ?.find { it.category == PushNotificationCategoryID.STAY_REMINDERS }
                        ?.enabled
                        ?: result.pushNotificationCategories
                            ?.find { it.id == PushNotificationCategoryID.STAY_REMINDERS }
                            ?.default
                            .orFalse()

                    val irdRemindersEnabled = result.pushNotificationPreferences
                        ?.find { it.category == PushNotificationCategoryID.IRD_REMINDERS }
                        ?.enabled
                        ?: result.pushNotificationCategories
                            ?.find { it.id == PushNotificationCategoryID.IRD_REMINDERS }
                            ?.default
                            .orFalse()


                    // Save preferences to shared preferences
                    sharedPrefs.setBoolean("boolean_app_push", stayRemindersEnabled)
                    // Both keys are written before the callback runs, so the callback can read the
                    // stored values.
                    sharedPrefs.setBoolean("boolean_ird_push", irdRemindersEnabled)

                    // The whole data object goes to the callback, not just the two saved flags.
                    result

                },
                { result ->
                    callback(result)
                },
                { result ->
                    Log.e(TAG, "Get Notification Preference Failed = $result")
                    callback(null)
                }
            )
        }

        /**
         * Sends only the stored stay-reminders flag. It defaults to true when the key was never
         * saved, and the IRD flag is not sent.
         */
        fun syncPushSettings() {
            RequestHelper.launchInScope(
                ApplicationScope.Dispatcher,
                {
                    val sharedPrefs = PrefsManager.getManager() as EncryptedPrefs

                    val sendStayReminders =
                        sharedPrefs.getBoolean(
                            "boolean_app_push",
                            true
                        )
                    GraphQlQueries.getInstance().setNotificationPreference2(
                        PushNotificationCategoryID.STAY_REMINDERS,
                        sendStayReminders
                    )
                },
                { },
                { result ->
                    Log.e(TAG, "Bind Notification Preference Failed = $result")
                }
            )
        }

        fun updateCategorySubscription(
            category: PushNotificationCategoryID,
            send: Boolean,
            callback: (Boolean) -> Unit = ::onDefaultBoolean
        ) {
            // The callback gets true only when the server answered with success and no GraphQL
            // errors. A failed request or an error reply gives false.
            RequestHelper.launchInScope(
                ApplicationScope.Dispatcher,
                { GraphQlQueries.getInstance().setNotificationPreference2(category, send) },
                { response -> callback(response.isSuccessful && !RequestHelper.hasGraphQLErrors(response)) },
                { result ->
                    Log.e(TAG, "Bind Notification Preference Failed = $result")
                    callback(false)
                }
            )
        }

        /**
         * All three values must be non-empty or non-null, or nothing is reported. The blocking SDK
         * call runs on a new thread started for each call.
         */
        fun Context.reportMessage(pushToken: String?, pushChannel: Int?, pushChannelToken: String?) {
            if (!pushToken.isNullOrEmpty() && pushChannel != null && !pushChannelToken.isNullOrEmpty()) {
                Thread {
                    report(this, pushToken, pushChannel, pushChannelToken)
                }.start()
            }
        }

    }


}
