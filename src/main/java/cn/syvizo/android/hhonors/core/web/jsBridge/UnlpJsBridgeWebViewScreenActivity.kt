/*
 * Shows a campaign web page chosen by a deep link passed in the launch intent, and reacts to login
 * state and to messages sent from the page's script. onCreate wires back handling and the WebView,
 * then each login-state event styles the header from the deep link's query and asks the view model
 * for data. Each view model result leads to openCampaignUrl, which builds the page URL (with a
 * token only on success) and loads it on the main thread. The clearHistoryOnLoad flag is set
 * before a load and consumed in onPageFinished, and currentCampaignCode and currentPageId carry
 * the page being shown between onLink, setupWebView and the result observer.
 */
package cn.syvizo.android.hhonors.core.web.jsBridge

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.main.MainActivity

import com.adobe.marketing.mobile.Identity

import unnamed.AccountHelper
import unnamed.AppDispatchers
import unnamed.CampaignLoadingStarted
import unnamed.CoroutineBuilders
import unnamed.DeepLinkHelper
import unnamed.FailDataError
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.Idle
import unnamed.LinkCallback
import unnamed.Success
import unnamed.UnlpJsBridgeWebViewScreenBinding
import unnamed.setClickListener

/**
 * Activity for active page.
 *
 * @constructor Create [UnlpJsBridgeWebViewScreenActivity].
 */
class UnlpJsBridgeWebViewScreenActivity : CoreBaseActivity(), LinkCallback{
    private val viewModel  by viewModels<UnlpJsBridgeScreenViewModel>()
    /**
     * Read from the intent extras on first access; it is empty when the extra is missing, and
     * onCreate then finishes the activity.
     */
    val deepLink: String by lazy { readDeepLink() }
    private lateinit var mBinding: UnlpJsBridgeWebViewScreenBinding
    /**
     * Opaque black by default; bindCampaignUi replaces it only with a query value that starts with
     * '#' and that Color.parseColor accepts.
     */
    private var textColor = "#FF000000"
    private var backgroundColor = "#FFFFFFFF"

    /**
     * Taken from the deep link's recCode parameter and appended to the campaign URL when
     * non-empty.
     */
    private var recCode: String? = null
    /**
     * Set once the first page finishes and never reset, so main-frame errors after that no longer
     * open the exit dialog.
     */
    private var pageFinished = false
    /**
     * Set by triggerExit so that later main-frame errors do not open the error dialog again.
     */
    private var exiting = false
    /**
     * Counts token refreshes in ensureSession; once it reaches 1, the next login request logs out
     * instead of refreshing again.
     */
    private var retryCount = 0
    /**
     * When set, the next onPageFinished clears history, so the page just loaded is the only entry
     * and the back button is hidden.
     */
    private var clearHistoryOnLoad = false
    /**
     * Used with currentPageId to build the campaign URL each time a view model result arrives; set
     * from the deep link and replaced by onLink.
     */
    private var currentCampaignCode: String? = null
    private var currentPageId: String? = null

    private val webViewClient =
        object : WebViewClient() {
            override fun onPageFinished(
                view: WebView?,
                url: String?,
            ) {
                hideLoading()
                pageFinished = true
                super.onPageFinished(view, url)
                // Clearing after the new page has finished loading removes the pages before it, so
                // canGoBack is false and back closes the activity.
                if (clearHistoryOnLoad) {
                    clearHistoryOnLoad = false
                    mBinding.webView.clearHistory()
                }
                updateBackButtonVisibility()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                hideLoading()
                val errorCode = error?.errorCode ?: -1
                // Covers the WebViewClient error codes from -16 up to -2 and excludes -1, which is
                // also the fallback when no error is given. For example, a host lookup failure
                // (-2) on the main frame before any page has finished opens the exit dialog.
                if (errorCode in -16..<-1 && request?.isForMainFrame == true) {
                    if (!pageFinished && !exiting) triggerExit()
                }
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                hideLoading()
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                hideLoading()
                super.onReceivedSslError(view, handler, error)
            }
        }

    override fun hideLoading() {
        mBinding.loadingView.hideLoading()
    }

    override fun onLink(
        link: String,
        data: Map<String, String>,
    ) {
        // Posted to the WebView. If the link carries both a campaignCode and a pageId, those
        // values become the current page and its info is requested again; otherwise the current
        // page reloads and its history is cleared once it finishes.
        mBinding.webView.post {
            showLoading()
            val campaignCode = data["campaignCode"]
            val pageId = data["pageId"]
            mBinding.webView.clearHistory()
            if (!campaignCode.isNullOrEmpty() && !pageId.isNullOrEmpty()) {
                currentCampaignCode = campaignCode
                currentPageId = pageId
                viewModel.requestUclpInfo(link)
                return@post
            }
            clearHistoryOnLoad = true
            mBinding.webView.reload()
        }
    }

    override fun showLoading() {
        mBinding.loadingView.showLoading()
    }

    private fun applyLoginState(isLoggedIn: Boolean) {
        // Closes the activity once enrollment succeeds and is no longer loading.
        setReceiveEnrollSuccessActivityCallback(true) { enrollSuccess, isLoading ->
            if (enrollSuccess && !isLoading) {
                finish()
            }
        }
        bindCampaignUi(isLoggedIn)
    }

    /**
     * If the user is not logged in, runs cb and opens login. If logged in and a refresh was
     * already done, logs out. Otherwise it fetches a token on the IO dispatcher: a non-empty token
     * raises retryCount and requests the info again, while an empty or null token, or an
     * exception, logs out.
     */
    internal fun ensureSession(cb: (() -> Unit)? = null) {
        if (!AccountHelper.instance.isLoggedIn) {
            cb?.invoke()
            goToLoginScreen()
            return
        }

        if (retryCount >= 1) {
            val scope = viewModel.viewModelScope
            CoroutineBuilders.launch(scope) { logoutAndFinish() }
            return
        }
        val scope = viewModel.viewModelScope
        CoroutineBuilders.launch(scope) {
            val tokenRefreshed = CoroutineBuilders.withContext(AppDispatchers.ioDispatcher) {
                try {
                    AccountHelper.instance.tokenForRequest()
                } catch (e: Exception) {
                    null
                }
            }
            if (!tokenRefreshed.isNullOrEmpty()) {
                retryCount++
                viewModel.requestUclpInfo(deepLink)
            } else {
                logoutAndFinish()
            }
        }
    }

    private fun bindCampaignUi(isLoggedIn: Boolean) {
        val paramsMap = DeepLinkHelper.instance.parseQueryParams(deepLink)
        val textColorTemp = paramsMap["textColor"]
        val bgColorTemp = paramsMap["bgColor"]
        val title = paramsMap["htmlTitle"] ?: ""
        val decodeTitle = Uri.decode(title)
        textColorTemp?.let {
            // "#FF0000" is accepted; a colour name such as "red" is rejected by the '#' check even
            // though parseColor would accept it.
            if (it.isNotEmpty() && it.startsWith("#") && isValidColor(it)) {
                textColor = it
            }
        }
        bgColorTemp?.let {
            if (it.isNotEmpty() && it.startsWith("#") && isValidColor(it)) {
                backgroundColor = it
                // Only a valid custom background turns off the light status bar mode.
                setStatusBarLightMode(false)
            }
        }
        recCode = paramsMap["recCode"]

        // Any exception here is ignored, so the back button listener and the request below still
        // run.
        try {
            mBinding.titleView.text = if (decodeTitle.isNullOrEmpty()) {
                getString(R.string.hh_active_register_campaign)
            } else {
                decodeTitle
            }
            mBinding.titleView.setTextColor(Color.parseColor(textColor))
            mBinding.backButton.imageTintList = ColorStateList.valueOf(Color.parseColor(textColor))

            mBinding.container.setBackgroundColor(Color.parseColor(backgroundColor))
            mBinding.closeButton.setClickListener {
                finish()
            }
        } catch (e: Exception) {
        }

        mBinding.backButton.setOnClickListener {
            navigateBack()
        }

        // Logged-in users get an info request; others have the deep link posted to the view model
        // instead.
        if (isLoggedIn) viewModel.requestUclpInfo(deepLink) else viewModel.postDeeplink(deepLink)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UnlpJsBridgeWebViewScreenBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            },
        )
        // The companion pendingDeepLink is cleared on each creation, so a redirect left from an
        // earlier screen is not appended.
        pendingDeepLink = null
        // Runs before the empty-link check and reads deepLink, so the result observer is
        // registered even when the activity then finishes.
        setupWebView()
        if (deepLink.isEmpty()) {
            finish()
            return
        }
        // Runs on each login event, so every change of state applies styling again and sends a new
        // request.
        AccountHelper.instance.loggedInEvent.observe(this) { isLoggedIn: Boolean? ->
            applyLoginState(isLoggedIn == true)
        }
    }

    private fun openCampaignUrl(token: String, campaignCode: String?, pageId: String?) {
        // Each condition tests the constant "prod", so only the else branch is taken.
        val url = when {
            "prod".contains("dev") -> "https://market-dev.campaign.example/"
            "prod".contains("stag") -> "https://market-stg.campaign.example/"
            "prod".contains("tst") -> "https://market-tst.campaign.example/"
            else -> "https://market.campaign.example/"
        }

        val campaignSegment = Uri.encode(campaignCode.toString())
        val pageSegment = Uri.encode(pageId.toString())
        // For example, token "abc", code "C1" and page "P2" give
        // ".../campaign/C1/P2?ct=abc&channel=Android"; the token is not encoded.
        var urlStr = if (token.isEmpty()) {
            "${url}campaign/$campaignSegment/$pageSegment?channel=Android"
        } else {
            "${url}campaign/$campaignSegment/$pageSegment?ct=$token&channel=Android"
        }
        if (!recCode.isNullOrEmpty()) urlStr += "&recCode=${Uri.encode(recCode)}"
        // The pending redirect is appended once and then cleared.
        if (!pendingDeepLink.isNullOrEmpty()) {
            urlStr += "&redirectTo=${Uri.encode(pendingDeepLink)}"
            pendingDeepLink = null
        }

        // The visitor info is added to the URL, and the result comes back in a callback;
        // loadUrlInView moves the load onto the main dispatcher.
        Identity.appendVisitorInfoForURL(urlStr) { url ->
            loadUrlInView(url)
        }
    }

    private fun setupWebView() {
        (mBinding.webView as BaseJsWebView).messageCb = ::handleJsMessage
        mBinding.webView.webViewClient = webViewClient

        // A simple parse that splits on '&' and takes the text after the last '='. For example,
        // "...?campaignCode=C1&pageId=P2" gives "C1" and "P2", and the first piece containing the
        // key name wins.
        val keyList = deepLink.split("&")
        val campaignCode = keyList.firstOrNull { it.contains("campaignCode") }?.split("=")?.lastOrNull()
        val pageId = keyList.firstOrNull { it.contains("pageId") }?.split("=")?.lastOrNull()
        currentCampaignCode = campaignCode
        currentPageId = pageId
        // A success passes the first item of its data as the token; any failure opens the page
        // without one, so a page loads in both cases.
        viewModel.resultLiveData.observe(this@UnlpJsBridgeWebViewScreenActivity) { metadata ->
            when (metadata) {
                CampaignLoadingStarted -> showLoading()
                is Success -> {
                    hideLoading()
                    val token = metadata.data.first
                    openCampaignUrl(token, currentCampaignCode, currentPageId)
                }
                is FailDataError, is FailDataNone, is FailException -> {
                    hideLoading()
                    openCampaignUrl("", currentCampaignCode, currentPageId)
                }
                Idle -> {}
            }
        }
    }

    private fun navigateBack() {
        // Goes back through WebView history first and closes the activity only when there is none.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * Shows loading while syncAccount(true) runs, then closes this screen and returns to the main
     * screen.
     */
    private suspend fun logoutAndFinish() {
        showLoading()
        AccountHelper.instance.syncAccount(true)
        hideLoading()
        finish()
        MainActivity.backToMain(this)
    }

    /**
     * Handles loading a [url] in the [WebView].
     *
     * @param url the URL to load.
     */
    private fun loadUrlInView(url: String) {
        CoroutineBuilders.launch(lifecycleScope, AppDispatchers.mainDispatcher) {
            clearHistoryOnLoad = true
            mBinding.webView.loadUrl(url)
        }
    }

    private fun handleJsMessage(message: String) {
        // The literals match the ACTION_ constants in the companion object.
        when (message) {
            "UCLP_FINISH" -> {
                finish()
            }

            "UCLP_BOOK_NOW" -> {
                finish()
                MainActivity.backToMain(this)
            }

            "UCLP_LOGIN_NOW" -> ensureSession()

            "UCLP_SHARING" -> return

            else -> {
                // Any other message is handled as a deep link. A login type runs ensureSession,
                // whose callback stores redirectTo as pendingDeepLink only when the user is not
                // logged in.
                val params = DeepLinkHelper.instance.parseQueryParams(message)
                if (params["type"] == "login") {
                    ensureSession { pendingDeepLink = params["redirectTo"] ?: "" }
                } else {
                    DeepLinkHelper.instance.dispatchDeepLink(message, activity = this)
                    // Messages containing "phoneNumberList" also close this screen after they are
                    // dispatched.
                    if (message.contains("phoneNumberList")) finish()
                }
            }
        }
    }

    /**
     * Reads the deep link from the intent extras, or an empty string if there is none.
     */
    private fun readDeepLink(): String =
        intent?.extras?.getString(DEEP_LINK_KEY) ?: ""

    /**
     * Updates back button visibility.
     */
    private fun updateBackButtonVisibility() {
        // INVISIBLE keeps the button's space, so the title does not shift.
        mBinding.backButton.visibility =
            if (mBinding.webView.canGoBack()) View.VISIBLE else View.INVISIBLE
    }

    private fun isValidColor(color: String): Boolean =
        runCatching { Color.parseColor(color) }.isSuccess

    /**
     * The flag is set before the dialog check, so later errors are skipped even when another
     * dialog is already showing and this one is not shown.
     */
    private fun triggerExit() {
        exiting = true
        if (mainDialog?.isShowing == true) return
        showGeneralErrorMd { finish() }
    }

    companion object {

        /**
         * The key used to pass the deep link through intent extras when launching [UnlpJsBridgeWebViewScreenActivity].
         */
        const val DEEP_LINK_KEY = "KEY_DEEP_LINK"

        /** JS action message constants sent from the web environment. */
        const val ACTION_LOGIN_NOW = "UCLP_LOGIN_NOW"
        const val ACTION_BOOK_NOW = "UCLP_BOOK_NOW"
        const val ACTION_FINISH = "UCLP_FINISH"
        const val ACTION_SHARING = "UCLP_SHARING"

        /**
         * The deep link to be handled after user logs in.
         */
        var pendingDeepLink: String? = null

        /**
         * Launches the [UnlpJsBridgeWebViewScreenActivity].
         *
         * @param context   The context from which the activity is launched.
         * @param deeplinkStr The deep link string to pass to the activity.
         */
        fun start(context: Context, deeplinkStr: String?) {
            // A null deeplinkStr leaves the extra null, so readDeepLink returns "" and the
            // activity finishes.
            Intent(context, UnlpJsBridgeWebViewScreenActivity::class.java).let { intent ->
                    intent.putExtra(DEEP_LINK_KEY, deeplinkStr)
                    context.startActivity(intent)
                }
        }
    }
}
