/*
 * Sets up push messaging and keeps the member's push notification preferences in step with the
 * server. initPush creates the notification helper, registers a receiver that routes push events
 * by their push_type extra, then sets up and initialises MPPush. Incoming messages become
 * notifications and go to the deep-link router, opened ones navigate, a new token is bound to the
 * logged-in user and registered over GraphQL, and a channel token is reported on a background
 * thread. The companion functions bind, unbind and report through MPPush and read or write
 * preference categories through RequestHelper, ending each request in a callback or a log line.
 */
package cn.syvizo.android.hhonors.push

import unnamed.AccountManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import cn.syvizo.android.hhonors.core.api.GraphQLApi
import app.AppContextHolder
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import cn.syvizo.android.hhonors.core.bean.push.NotificationPreferencesData
import cn.syvizo.android.hhonors.core.bean.push.PushNotificationCategoryID
import com.alipay.pushsdk.data.MPPushMsg
import com.mpaas.mps.adapter.api.MPPush
import config.AccountConfig
import device.DeviceInfo
import li.h1_2
import li.i_2
import li.z1_2
import member.MemberUtils
import unnamed.RequestHelper
import notification.NotificationHelper
import retrofit2.Response
import router.DeepLinkRouter
import v.a_2

class PushManager {
    /**
     * Assigned only in initPush; reading it before initPush has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationHelper: NotificationHelper

    fun initPush(ctx: BaseNewActivity) {
        notificationHelper = NotificationHelper(ctx.applicationContext)
        // Only broadcasts with this action reach the receiver, which is passed together with this
        // filter in the call below.
        val intentFilter = IntentFilter("PUSH_SERVICE_ACTION")
        // The receiver keeps a reference to ctx, which the -4 branch navigates from, and its
        // application context, which the -3 branch reports with.
        a_2.b(ctx.applicationContext).c(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // -1: message received, -2: push token, -3: channel token, -4: notification opened
                when (intent.getIntExtra("push_type", 0)) {
                    -1 -> {
                        // With no push_msg parcel the branch returns early, so nothing is routed
                        // or shown.
                        val pushMsg =
                            pushMsg(intent) ?: return
                        val url = pushMsg.url
                        // The router is told about the URL before the notification carrying the
                        // same URL is shown.
                        DeepLinkRouter.getInstance().onPushReceived(url)
                        notificationHelper.showNotification(context, pushMsg.title, pushMsg.content, url)
                    }

                    -2 -> {
                        val token = intent.getStringExtra("push_token")
                        val uuid = DeviceInfo().uuid()
                        val userID = AccountManager.getInstance().currentUserId()
                        val isLogin = AccountManager.getInstance().isLoggedIn()
                        // All three conditions must hold, so an empty token, a logged-out state or
                        // a userID of 0 skips both the bind and the registration; bindPush
                        // separately rejects -1.
                        if (!token.isNullOrEmpty() && isLogin && userID != 0L) {
                            bindPush(AppContextHolder.context(), userID, token)
                            // The device uuid is sent with the token, and the registration
                            // response is dropped by ignoreRegisterResponse.
                            RequestHelper.launchRequest(z1_2.b, {
                                GraphQLApi.getInstance().registerPushNotification(uuid, token)
                            }, { ignoreRegisterResponse(it) })
                        }
                    }

                    -3 -> {
                        // A missing channel extra becomes 0, so the null check in reportPushAsync
                        // always passes here; the report then depends only on
                        // PushMsgService.pushToken and channelToken being non-empty.
                        val channel = intent.getIntExtra("push_channel", 0)
                        val channelToken = intent.getStringExtra("push_channel_token")
                        reportPushAsync(
                            context = ctx.applicationContext,
                            token = PushMsgService.pushToken,
                            channel = channel,
                            channelToken = channelToken
                        )
                    }

                    -4 -> {
                        val pushMsg =
                            pushMsg(intent) ?: return
                        val url = pushMsg.url
                        // Navigation starts from the activity that was given to initPush.
                        DeepLinkRouter.getInstance().navigate(url, ctx)
                    }
                }
            }

            //处理而不必使用
            private fun ignoreRegisterResponse(response: Response<*>) {
            }

            // On API 33 (TIRAMISU) and above the typed getParcelable is used, and the deprecated
            // untyped form below that; either gives null when there are no extras or no push_msg
            // entry.
            private fun pushMsg(intent: Intent): MPPushMsg? = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    intent.extras?.getParcelable("push_msg", MPPushMsg::class.java)
                }

                else -> {
                    @Suppress("DEPRECATION")
                    intent.extras?.getParcelable("push_msg")
                }
            }

        }, intentFilter)
        // setup runs before init; any throwable from either is logged under TAG, so initPush
        // returns normally even when push setup fails.
        runCatching {
            MPPush.setup(ctx.application)
            MPPush.init(ctx.applicationContext)
        }.onFailure {
            Log.e(TAG, it.toString())
        }
    }

    companion object {
        const val TAG = "DemoPushManager"

        /**
         * Skips silently unless the token, the channel and the channel token are all present; each
         * accepted call starts its own new thread.
         */
        private fun reportPushAsync(
            context: Context,
            token: String?,
            channel: Int?,
            channelToken: String?
        ) {
            if (!token.isNullOrEmpty() && channel != null && !channelToken.isNullOrEmpty()) {
                Thread {
                    sendPushReport(
                        context = context,
                        token = token,
                        channel = channel,
                        channelToken = channelToken
                    )
                }.start()
            }
        }

        //传递userId，和token进行绑定
        fun bindPush(context: Context, userId: Long?, token: String?) {
            // A null or -1 userId, or an empty token, does nothing; otherwise the id is sent as
            // its decimal string, and bind errors are logged instead of thrown.
            if (userId != null && userId != -1L && !token.isNullOrEmpty()) {
                i_2.e(z1_2.b, h1_2.c(), block = {
                    try {
                        MPPush.bind(context, userId.toString(), token)
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                    }
                })
            }
        }

        /**
         * Uses the same guard and error handling as bindPush, but calls unbind.
         */
        fun unbindPush(context: Context, userId: Long?, token: String?) {
            if (userId != null && userId != -1L && !token.isNullOrEmpty()) {
                i_2.e(z1_2.b, h1_2.c(), block = {
                    try {
                        MPPush.unbind(context, userId.toString(), token)
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                    }
                })
            }
        }

        /**
         * Each reminder flag is resolved in order: the member's own preference for that category,
         * then the category default, then false. For example, if the preferences list has no
         * STAY_REMINDERS entry and the categories list gives it default true, true is stored. The
         * block's value is the response data, which is null when the body or the data is missing.
         */
        fun fetchNotificationPreferences(
            callback: (NotificationPreferencesData?) -> Unit = {}
        ) {
            RequestHelper.launchRequest(z1_2.b, {
                val response = GraphQLApi.getInstance().queryNotificationPreferences()
                response.body()?.data
                    ?.also { data ->
                        val accountConfig = AccountConfig.current()
                        val stayEnabled = data.pushNotificationPreferences
                            ?.firstOrNull { it.category == PushNotificationCategoryID.STAY_REMINDERS }
                            ?.enabled
                            ?: data.pushNotificationCategories
                                ?.firstOrNull { it.id == PushNotificationCategoryID.STAY_REMINDERS }
                                ?.default
                            ?: false
                        MemberUtils.setStayRemindersEnabled(accountConfig, stayEnabled)
                        val irdEnabled = data.pushNotificationPreferences
                            ?.firstOrNull { it.category == PushNotificationCategoryID.IRD_REMINDERS }
                            ?.enabled
                            ?: data.pushNotificationCategories
                                ?.firstOrNull { it.id == PushNotificationCategoryID.IRD_REMINDERS }
                                ?.default
                            ?: false
                        MemberUtils.setIrdRemindersEnabled(accountConfig, irdEnabled)
                    }
            }, {
                deliverPreferences(callback, it)
            }, {
                failPreferences(callback, it)
            })
        }

        /**
         * Sends the locally stored stay-reminder flag to the server. The response is discarded,
         * and a failure is only logged.
         */
        fun syncStayReminders() {
            RequestHelper.launchRequest(
                z1_2.b,
                {
                    val stayEnabled = MemberUtils.isStayRemindersEnabled(AccountConfig.current())
                    GraphQLApi.getInstance().updateNotificationPreference(
                        PushNotificationCategoryID.STAY_REMINDERS,
                        stayEnabled
                    )
                },
                { response -> ignoreResponse(response) },
                { exception -> logBindError(exception) }
            )
        }

        /**
         * cb gets true only when the request completes and RequestHelper.hasError finds no error,
         * and false when it throws.
         */
        fun setCategoryPreference(
            category: PushNotificationCategoryID,
            enabled: Boolean,
            cb: (Boolean) -> Unit = { _ -> }
        ) {
            RequestHelper.launchRequest(
                z1_2.b,
                { GraphQLApi.getInstance().updateNotificationPreference(category, enabled) },
                { response -> deliverBindResult(cb, response) },
                { exception -> failBindResult(cb, exception) },
            )
        }

        private fun deliverPreferences(
            callback: (NotificationPreferencesData?) -> Unit,
            data: NotificationPreferencesData?
        ) {
            callback(data)
        }

        private fun failPreferences(
            callback: (NotificationPreferencesData?) -> Unit,
            e: Exception
        ) {
            // A failed fetch reaches the callback as null after the error is logged.
            Log.e(TAG, "Get Notification Preference Failed = $e")
            callback(null)
        }

        //处理而不必使用
        private fun ignoreResponse(response: Response<*>) {
        }

        private fun logBindError(exception: Exception) {
            Log.e(TAG, "Bind Notification Preference Failed = $exception")
        }

        private fun deliverBindResult(cb: (Boolean) -> Unit, response: Response<*>) {
            // The result is the negation of hasError, so a response flagged as an error gives
            // false even though the request completed.
            cb(!RequestHelper.hasError(response))
        }

        private fun failBindResult(cb: (Boolean) -> Unit, exception: Exception) {
            Log.e(TAG, "Bind Notification Preference Failed = $exception")
            cb(false)
        }

        /**
         * Any exception from report is caught and logged here, so it does not escape the thread
         * started in reportPushAsync.
         */
        private fun sendPushReport(context: Context, token: String, channel: Int?, channelToken: String) {
            try {
                MPPush.report(context, token, channel, channelToken)
            } catch (e: Exception) {
                Log.e(TAG, e.toString())
            }
        }
    }
}
