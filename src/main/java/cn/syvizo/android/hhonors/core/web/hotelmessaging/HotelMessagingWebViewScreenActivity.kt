/*
 * Opens a hotel chat page in a WebView only once a valid login token exists, and gives that token
 * to the page as a cookie. runWhenReady asks the view model for a token. On success it writes the
 * cookie, registers the native EmsgJsApi bridge, then runs block. On failure it returns
 * RESULT_ERROR and closes. When the page calls getToken through the bridge, the view model checks
 * the guest again and fetches a token, which rewrites the cookie. launch builds the chat URL and
 * the extras that the base activity reads.
 */
package cn.syvizo.android.hhonors.core.web.hotelmessaging

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.logintoken.LoginToken
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import com.google.gson.Gson
import unnamed.AccountHelper
import unnamed.GuestHelper
import unnamed.HotelDateUtils
import unnamed.orZeroInt
import unnamed.orZeroLong

class HotelMessagingWebViewScreenActivity : WebViewScreenActivity() {

    // region field
    private val viewModel: HotelMessagingViewModel by viewModels<HotelMessagingViewModel>()

    interface EmsgJsBridge {
        fun getToken()
    }
    // endregion

    // region lifecycle
    override fun runWhenReady(block: () -> Unit) {
        // The order matters: the cookie is stored before block runs, and the bridge is added
        // before it too, since a WebView only exposes an added interface after the next page load.
        viewModel.ensureValidToken(
                onSuccess = {
                    setAuthCookie(it)
                    addJsBridge()
                    block()
                },
                onError = {
                    setResult(RESULT_ERROR, null)
                    finish()
                }
        )
    }

    private fun addJsBridge() {
        binding.webView.addJavascriptInterface(object : EmsgJsBridge {
            @JavascriptInterface
            override fun getToken() {
                // This runs on the WebView's JavaScript thread, not the main thread; a new token
                // replaces the cookie, and a failed guest check or fetch ends the activity with
                // RESULT_ERROR.
                viewModel.verifyGuestThenFetchToken(
                        {setAuthCookie(it)},
                        {
                            setResult(RESULT_ERROR, null)
                            finish()
                        }
                )
            }
        }, "EmsgJsApi")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper reads the first child of android.R.id.content, so the content view must exist
        // by now; the instance is not stored because the layout listener it registers keeps it
        // alive.
        KeyboardAwareLayout(this)
    }

    override fun onPageLoaded(v: WebView?, url: String?) {
        // This runs after each page load, so the fallback object is defined again on every
        // navigation.
        injectJsApi(v)
    }

    private fun injectJsApi(v: WebView?) {
        v?.run {
            // The native EmsgJsApi that addJsBridge registered is kept; this object stands in only
            // where it is missing.
            evaluateJavascript("""
                window.EmsgJsApi = window.EmsgJsApi || {
                    getToken: function() {
                        window.webkit.messageHandlers.getToken.postMessage(null);
                    }
                };
            """.trimIndent(), null)
        }
    }
    // endregion

    // region cookie set
    private fun setAuthCookie(loginToken: LoginToken) {
        // An empty access token leaves the cookie store untouched.
        if (loginToken.accessToken.isNotEmpty()) {
            val guest = GuestHelper.currentGuest(
                    AccountHelper.instance)
            // Missing data falls back to defaults: a null expiresIn gives 0, an unparsable
            // issuedAt gives timestamp 0, and no current guest gives an empty username and guestId
            // 0.
            val wso2 = WSO2(
                    loginToken.accessToken,
                    loginToken.expiresIn.orZeroInt(),
                    "Bearer",
                    HotelDateUtils.parseUtcDate(loginToken.issuedAt)?.time.orZeroLong(),
                    guest?.hhonors?.hhonorsNumber ?: "",
                    guest?.guestId.orZeroLong()
            )
            // The cookie value is the Gson JSON of the WSO2 object, scoped to the host of the page
            // URL.
            val cookie = "wso2AuthToken=${
                Gson().toJson(wso2)
            };path=/;domain=${Uri.parse(url).host};secure=true"
            val uri = Uri.parse(url)
            val cookieManager = CookieManager.getInstance()
            // This removes every cookie in the WebView store, not just an earlier wso2AuthToken,
            // before the new one is written.
            cookieManager.removeAllCookie()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
            cookieManager.setCookie("${uri.scheme}://${uri.host}", cookie)
        }
    }
    // endregion

    companion object {
        // region const
        const val RESULT_ERROR = 3001
        // endregion

        // region static fun
        fun launch(
                context: Context,
                launcher: ActivityResultLauncher<Intent>,
                stayId: Long?,
                ctyhocn: String?
        ) {

            // Each pair becomes k=v joined by &, with the value's toString text, so stayId 42
            // gives stayId=42.
            val fields = listOf(
                    "mobilePlatform" to "android",
                    "chatType" to "mobile",
                    "contentSource" to "stayTile",
                    "channelType" to "chinaApp",
                    "stayId" to stayId,
                    "ctyhocn" to ctyhocn,
                    "chatLanguage" to "zh-cn",
                )

            val chatUrl = "https://chat.hotel-messaging.example/chat-canvas-china-prod.html?${fields.joinToString(
                    "&"
            ) { (k, v) -> "$k=$v" }}"

            val intent = Intent(context, HotelMessagingWebViewScreenActivity::class.java)
            intent.putExtra(
                    "title",
                    context.getString(R.string.contact_hotel_popup_hotel_messaging)
            )
            // js_enable and history_enable are plain boolean extras that the base activity reads
            // along with title and url.
            intent.putExtra("url", chatUrl)
            intent.putExtra("js_enable", true)
            intent.putExtra("history_enable", false)
            launcher.launch(intent)
        }
        // endregion
    }
}
