package unnamed

import android.webkit.JavascriptInterface
import cn.syvizo.android.hhonors.core.web.jsBridge.BaseJsWebView

/**
 * The object a page reaches as window.JsWebViewBridge: it posts messages to the app and answers
 * the app's calls. Both arrive on a WebView thread and are handed to the UI thread.
 */
class JsBridgeInterface(private val webView: BaseJsWebView) {

    /** A message from the page, such as "UCLP_FINISH" or a deep link. */
    @JavascriptInterface
    fun postMessage(message: String) {
        webView.post { webView.messageCb?.invoke(message) }
    }

    /** The page's answer to the call the app registered under [id]; each answer is taken once. */
    @JavascriptInterface
    fun callback(id: String, data: String?) {
        webView.post { webView.callbackManager.remove(id)?.onCallback(data) }
    }
}
