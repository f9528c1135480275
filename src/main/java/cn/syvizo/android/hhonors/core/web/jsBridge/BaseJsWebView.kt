/*
 * A WebView subclass that turns on JavaScript and DOM storage, registers a JsBridgeInterface under
 * a fixed name, and lets native code call functions on the page. Every constructor sets that name
 * before calling initWebView, which needs it. All callJsFunction overloads lead to the
 * three-argument form, which posts evaluateJsCall to the view's message queue. When a callback is
 * given, evaluateJsCall stores it in callbackManager under a generated key before the script runs.
 * isInjectSuccess checks whether the named global exists on window.
 */
package cn.syvizo.android.hhonors.core.web.jsBridge

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.JsBridgeInterface
import unnamed.JsCallback
import unnamed.TextJoiner

@StabilityInferred(parameters = 0)
class BaseJsWebView : WebView {
    /**
     * Counter appended to callback keys, so two registrations for the same function in the same
     * millisecond still get distinct keys; the shown code only increments it.
     */
    private var uniqueId = 0
    /**
     * Keys join the function name, the current time in millis and uniqueId: "f", 1000 and 2 give
     * "f10002". LinkedHashMap keeps insertion order.
     */
    val callbackManager: MutableMap<String, JsCallback> = LinkedHashMap()

    // os提供的注入接口的名字
    private val osJavascriptInterfaceName: String
    var messageCb: ((String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        osJavascriptInterfaceName = "JsWebViewBridge"
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        osJavascriptInterfaceName = "JsWebViewBridge"
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        osJavascriptInterfaceName = "JsWebViewBridge"
        initWebView()
    }

    private fun initWebView() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.blockNetworkImage = false
        // Pages are fetched without using the HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // This is a process-wide static switch, so a debuggable build turns debugging on for every
        // WebView in the app, not just this one.
        setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        webChromeClient = WebChromeClient()
        // Registered during construction, so the object is in place before any page can load.
        addJavascriptInterface(JsBridgeInterface(this), osJavascriptInterfaceName)
    }

    /**
     * 获取内置JavascriptInterface的名字
     *
     * @return
     */
    val innerJavascriptInterfaceName: String
        get() = osJavascriptInterfaceName

    /**
     * 不带参数不带回调
     *
     * @param funcName
     */
    fun callJsFunction(funcName: String) {
        callJsFunction(funcName, null as String?, null)
    }

    /**
     * 带参数不带回调
     *
     * @param funcName
     * @param jsonStringData
     */
    fun callJsFunction(funcName: String, jsonStringData: String?) {
        callJsFunction(funcName, jsonStringData, null)
    }

    /**
     * 带参数带回调
     *
     * @param funcName
     * @param jsonStringData
     * @param callback
     */
    fun callJsFunction(funcName: String, jsonStringData: String?, callback: JsCallback?) {
        // post queues the work on the UI thread, so these overloads can be called from any thread;
        // the script runs later, not before this returns.
        post { evaluateJsCall(callback, this, funcName, jsonStringData) }
    }

    /**
     * 不带参数带回调
     *
     * @param funcName
     * @param callback
     */
    fun callJsFunction(funcName: String, callback: JsCallback?) {
        callJsFunction(funcName, null, callback)
    }

    /**
     * 判断固定的window中的全局变量是否被定义了，来判断js静态注入是否成功
     *
     * @param callback
     */
    fun isInjectSuccess(callback: (Boolean) -> Unit) {
        // The result arrives as the string "true" when the global is missing, so the callback gets
        // false then and true otherwise, null included. Unlike callJsFunction, this is not posted
        // and must be called on the UI thread.
        evaluateJavascript(
            TextJoiner.concat(
                "javascript:window.",
                osJavascriptInterfaceName,
                " === undefined"
            )
        ) { s: String? -> callback(!(s == "true")) }
    }

    companion object {
        /**
         * 执行js函数调用，支持有参、无参、有回调的js函数
         *
         * @param callback
         * @param view
         * @param func
         * @param funcData
         */
        private fun evaluateJsCall(
            callback: JsCallback?,
            view: BaseJsWebView,
            func: String,
            funcData: String?
        ) {
            try {
                if (callback != null) {
                    // The callback is registered before the script is evaluated.
                    view.uniqueId++
                    val identify = func + System.currentTimeMillis() + view.uniqueId
                    view.callbackManager[identify] = callback
                }
                // escape the data so it stays inside the single-quoted js string literal
                val escapedData = funcData
                    ?.replace("\\", "\\\\")
                    ?.replace("'", "\\'")
                    ?.replace("\n", "\\n")
                    ?.replace("\r", "\\r")
                // Backslashes are escaped first so the later escapes are not doubled: it's becomes
                // it\'s, giving func('it\'s'). Without data, the function is called with no
                // arguments. The returned value is discarded through ignoreMessage.
                view.evaluateJavascript(
                    "javascript:" + (if (escapedData != null) "$func('$escapedData')" else "$func()")
                ) { value: String? -> ignoreMessage(value) }
            } catch (e: Exception) {
                // Failures are only printed. Callers get no error, and a callback stored before
                // the failure stays in callbackManager.
                e.printStackTrace()
            }
        }


        /**
         * 忽略处理异步返回信息
         *
         * @param msg
         */
        private fun ignoreMessage(msg: String?) {}
    }
}
