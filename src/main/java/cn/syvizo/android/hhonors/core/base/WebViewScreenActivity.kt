/*
 * Shows one web page with a title bar, configured entirely by intent extras that the companion
 * start() writes. onCreate inflates the layout, sets the title, and then setupWebView applies the
 * JavaScript and storage settings, attaches PageWebViewClient, shows the loading indicator and
 * loads the URL. The client hides that indicator when the page finishes or when an HTTP, network
 * or SSL error arrives. The history flag chooses between a back button that walks WebView history
 * and a close button that ends the activity.
 */
package cn.syvizo.android.hhonors.core.base

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import unnamed.WebViewBinding
import unnamed.throttleClicks
import io.embrace.android.embracesdk.WebViewClientSwazzledHooks

class WebViewScreenActivity : BaseNewActivity() {

    /**
     * Assigned in onCreate. The client callbacks and other methods use it only after that point,
     * so reading it earlier throws.
     */
    lateinit var binding: WebViewBinding

    /**
     * Each extra is read once, on first access, and then cached. A missing or null string becomes
     * an empty title or URL.
     */
    private val titleLazy = lazy {
        intent?.extras?.getString(TITLE_KEY) ?: ""
    }
    private val urlLazy = lazy {
        intent?.extras?.getString(URL_KEY) ?: ""
    }
    private val jsEnabledLazy = lazy {
        intent?.extras?.getBoolean(JS_ENABLE_KEY) ?: false
    }
    /**
     * This is true only when the intent has no extras at all. If extras exist but lack the key,
     * getBoolean yields false.
     */
    private val historyEnabledLazy = lazy {
        intent?.extras?.getBoolean(HISTORY_ENABLE_KEY) ?: true
    }

    private val webViewClient = PageWebViewClient()

    /**
     * Declared inner so its callbacks can reach binding and the activity's intent.
     */
    inner class PageWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            binding.loadingView.hideLoading()
            super.onPageFinished(view, url)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            binding.loadingView.hideLoading()
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            binding.loadingView.hideLoading()
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            binding.loadingView.hideLoading()
            super.onReceivedSslError(view, handler, error)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Read from the intent on every navigation. When it is true, returning true stops the
            // WebView from following the link, so the current page stays in place. Otherwise the
            // default handling decides.
            val overriding = intent?.getBooleanExtra("shouldOverrideUrlLoading", false) ?: false
            return if (overriding) {
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * Steps back one page in WebView history, and ends the activity only once there is nothing
     * left to go back to.
     */
    fun navigateBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.title.text = pageTitle
        setupWebView()
        // With history on, only the back button is shown and it walks history. Otherwise only the
        // close button is shown and it finishes immediately.
        if (isHistoryEnabled) {
            binding.back.visibility = View.VISIBLE
            binding.close.visibility = View.GONE
            binding.back.throttleClicks(lifecycleScope) { navigateBack() }
        } else {
            binding.back.visibility = View.GONE
            binding.close.visibility = View.VISIBLE
            binding.close.throttleClicks(lifecycleScope) { finish() }
        }
    }

    val isHistoryEnabled: Boolean
        get() = historyEnabledLazy.value
    val isJsEnabled: Boolean
        get() = jsEnabledLazy.value
    val pageTitle: String
        get() = titleLazy.value
    val pageUrl: String
        get() = urlLazy.value

    fun setupWebView() {
        val setting = binding.webView.settings
        setting.javaScriptEnabled = isJsEnabled
        setting.domStorageEnabled = true
        // Wide viewport is turned on only together with JavaScript. DOM storage is on in both
        // cases.
        if (isJsEnabled) {
            setting.useWideViewPort = true
        }
        // The client must be attached and the loader shown before loadUrl, so the first page's
        // finish or error callback can hide the loader.
        binding.webView.webViewClient = webViewClient
        binding.loadingView.showLoading()
        binding.webView.loadUrl(pageUrl)
    }

    companion object {
        const val TITLE_KEY = "title"
        const val URL_KEY = "url"
        const val JS_ENABLE_KEY = "js_enable"
        const val HISTORY_ENABLE_KEY = "history_enable"

        /**
         * A null title or url is stored as given and reads back through the lazies as an empty
         * string. By default JavaScript is off and history is on.
         */
        fun start(
            context: Context,
            title: String?,
            url: String?,
            jsEnable: Boolean = false,
            historyEnable: Boolean = true,
        ) {
            val intent = Intent(context, WebViewScreenActivity::class.java)
            intent.putExtra(TITLE_KEY, title)
            intent.putExtra(URL_KEY, url)
            intent.putExtra(JS_ENABLE_KEY, jsEnable)
            intent.putExtra(HISTORY_ENABLE_KEY, historyEnable)
            context.startActivity(intent)
        }
    }
}
