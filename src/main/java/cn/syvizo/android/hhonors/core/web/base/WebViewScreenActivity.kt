/*
 * Shows a web page full screen in an open activity that subclasses can extend. The start helper
 * writes the title, URL and flags as intent extras, which the lazy properties read back. onCreate
 * sets the title, configures the WebView, picks the back or close button depending on the history
 * flag, and loads the URL through runWhenReady. Subclasses can override runWhenReady to delay that
 * first load and onPageLoaded to react when each page finishes, after the loading view has been
 * hidden.
 */
package cn.syvizo.android.hhonors.core.web.base

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import cn.syvizo.android.hhonors.core.base.CoreBaseActivity

import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint

import unnamed.ActivityWebViewBinding
import unnamed.throttleClicks

open class WebViewScreenActivity : CoreBaseActivity() {
    lateinit var binding: ActivityWebViewBinding

    val pageTitle: String by lazy {
        intent?.extras?.getString(EXTRA_TITLE) ?: ""
    }

    val url: String by lazy {
        intent?.extras?.getString(EXTRA_URL) ?: ""
    }

    val jsEnabled: Boolean by lazy {
        // When the extra is missing this defaults to true, but start always writes it with its own
        // default of false.
        intent?.getBooleanExtra(EXTRA_JS_ENABLE, true) ?: true
    }

    val historyEnabled: Boolean by lazy {
        // Defaults to true when the extra is missing, which shows the back button.
        intent?.extras?.getBoolean(EXTRA_HISTORY_ENABLE, true) ?: true
    }

    /**
     * HTTP auth challenges from the WebView are handed to this object together with the activity
     * and the host.
     */
    private val authDispatcher = HttpAuthCredentials()

    val shouldOverrideEnabled: Boolean by lazy {
        // This is true only when the extra is present and true; start never sets it, so only an
        // intent built elsewhere can turn it on.
        intent?.getBooleanExtra(EXTRA_SHOULD_OVERRIDE_URL_LOADING, false) == true
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            WebViewClientBytecodeEntrypoint.onPageStarted(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            binding.loadingView.hideLoading()
            // onPageLoaded runs after the loading view is hidden and before super, on every page
            // that finishes.
            onPageLoaded(view, url)
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            binding.loadingView.hideLoading()
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            binding.loadingView.hideLoading()
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            binding.loadingView.hideLoading()
            super.onReceivedSslError(view, handler, error)
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler,
            host: String,
            realm: String?
        ) {
            // The realm is not passed on; only the host identifies the request.
            authDispatcher.handleAuthRequest(this@WebViewScreenActivity, handler, host)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Returning true stops the WebView from loading the request, so with the flag on, link
            // navigation does not load inside it.
            return shouldOverrideEnabled || super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.titleText.text = pageTitle
        configureWebView()
        if (historyEnabled) {
            binding.backButton.visibility = View.VISIBLE
            binding.closeButton.visibility = View.GONE
            binding.backButton.throttleClicks(lifecycleScope) {
                // Back moves through the WebView's history first and closes the activity only when
                // there is no earlier page.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        } else {
            binding.backButton.visibility = View.GONE
            binding.closeButton.visibility = View.VISIBLE
            binding.closeButton.throttleClicks(lifecycleScope) {
                finish()
            }
        }
        // The default runWhenReady calls the block at once; an override can defer the loading view
        // and the first loadUrl.
        runWhenReady {
            binding.loadingView.showLoading(hideChildren = true)
            binding.webView.loadUrl(url)
        }
    }

    open fun onPageLoaded(webView: WebView?, url: String?) {}

    open fun runWhenReady(call: () -> Unit) {
        call()
    }

    fun configureWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = jsEnabled
            domStorageEnabled = true
            // The wide viewport is turned on only with JavaScript; otherwise the WebView's default
            // is left.
            if (jsEnabled) {
                useWideViewPort = true
            }
            loadsImagesAutomatically = true
        }
        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                }
            }
        }
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
        const val EXTRA_JS_ENABLE = "js_enable"
        const val EXTRA_HISTORY_ENABLE = "history_enable"
        const val EXTRA_SHOULD_OVERRIDE_URL_LOADING = "shouldOverrideUrlLoading"

        /**
         * A null title or URL is stored as is, and the lazy properties then read it back as an
         * empty string.
         */
        fun start(
            context: Context,
            title: String?,
            url: String?,
            jsEnable: Boolean = false,
            historyEnable: Boolean = true
        ) {
            context.startActivity(Intent(context, WebViewScreenActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_JS_ENABLE, jsEnable)
                putExtra(EXTRA_HISTORY_ENABLE, historyEnable)
            })
        }
    }
}
