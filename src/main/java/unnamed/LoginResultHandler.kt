/*
 * Handles one message code on a looper. On that message it builds the login request pair on the
 * main handler, stores it in the shared ref, and quits the looper so its loop returns.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

import cn.syvizo.android.hhonors.core.api.LogInReqData

import kotlin.jvm.internal.Ref

/**
 * 最终登录结果获取器
 * 收到指定消息后在主线程生成登录数据，并退出 Looper
 */
internal class LoginResultHandler(
    private val looper: Looper,
    private val helper: AccountHelper,
    private val ref: Ref.ObjectRef<Pair<LogInReqData, String>>
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        // Other message codes are ignored and the looper keeps running.
        if (msg.what == AccountHelper.getMessageWhat()) {
            helper.mainHandler.post {
                storeLoginResult(looper, ref, helper)
            }
        }
    }

    private fun storeLoginResult(
        looper: Looper,
        ref: Ref.ObjectRef<Pair<LogInReqData, String>>,
        accountHelper: AccountHelper
    ) {
        val session = AppContextHolder.activeSession
        // Without an active session the ref stays unchanged, but the looper still quits.
        if (session == null) {
            looper.quit()
            return
        }

        ref.element = accountHelper.buildLoginPair(accountHelper.loadCe())
        looper.quit()
    }
}
