/*
 * Passes each incoming intent, whether it arrives at creation or on reuse of a running instance,
 * to a new WxResponseHandler together with this activity.
 */
package cn.syvizo.android.hhonors.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.syvizo.android.hhonors.core.payment.WxResponseHandler

open class WXPayEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wxResponseHandler = WxResponseHandler()
        wxResponseHandler.handleResponseIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        // onNewIntent does not replace getIntent, so the new intent is passed on directly.
        super.onNewIntent(intent)
        val wxResponseHandler = WxResponseHandler()
        wxResponseHandler.handleResponseIntent(intent, this)
    }
}
