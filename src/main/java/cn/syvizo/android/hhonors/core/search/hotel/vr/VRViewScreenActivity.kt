/*
 * Shows a hotel's VR page in a WebView, using a HotelDetail passed in the launch intent. Callers
 * use start with a full detail or startWithVrLink with a bare link. onCreate closes the screen
 * when no detail arrives; otherwise it shows the loading view and loads the link. The webClient
 * hides loading once the page finishes or fails. Only the first main-frame network error that
 * arrives before any page has finished opens the error dialog, which closes the screen. Back
 * presses walk the WebView history before leaving.
 */
package cn.syvizo.android.hhonors.core.search.hotel.vr

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelExtended
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelExtension

import unnamed.ActivityVrBinding
import unnamed.throttleClicks

class VRViewScreenActivity : CoreBaseActivity() {

    private lateinit var binding: ActivityVrBinding
    /**
     * Read on first access, which happens in onCreate; a missing extra gives null and the screen
     * finishes.
     */
    private val hotelDetail: HotelDetail? by lazy { readHotelDetail() }
    /**
     * After any page finishes, later main-frame errors no longer open the error dialog.
     */
    private var pageLoaded = false
    private var hasError = false

    private val webClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            hideLoading()
            pageLoaded = true
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            hideLoading()
            // A null error falls back to -1, which is outside the range below, so it never opens
            // the dialog.
            val errorCode = error?.errorCode ?: -1
            // -16..-2 covers the specific WebViewClient ERROR_* codes but not ERROR_UNKNOWN (-1).
            // Sub-resource failures are ignored.
            if (errorCode in -16..-2 && request?.isForMainFrame == true && !pageLoaded && !hasError) {
                showError()
            }
            super.onReceivedError(view, request, error)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Without this, the loading view would stay up after an SSL failure.
            hideLoading()
            super.onReceivedSslError(view, handler, error)
        }
    }

    companion object {
        const val HOTEL_DETAIL_KEY = "KEY_HOTEL_DETAIL"
        fun start(context: Context, hotelDetail: HotelDetail?) {
            val intent = Intent(context, VRViewScreenActivity::class.java)
            intent.putExtra(HOTEL_DETAIL_KEY, hotelDetail)
            context.startActivity(intent)
        }

        /**
         * Wraps a bare link in a minimal HotelDetail, because the screen reads only
         * extended.hotelExtension.vrLinkString.
         */
        fun startWithVrLink(context: Context, vrLinkString: String) {
            start(
                context = context,
                hotelDetail = HotelDetail(
                    extended = HotelExtended(
                        hotelExtension = HotelExtension(
                            vrLinkString = vrLinkString,
                            vrLinkHotIconSrc = null,
                            vrLinkShowHotIcon = null
                        )
                    )
                )
            )
        }
    }

    private fun readHotelDetail(): HotelDetail? {
        return intent?.getParcelableExtra(HOTEL_DETAIL_KEY)
    }

    private fun showError() {
        // Set before the dialog check, so a repeat error is blocked even when no new dialog is
        // shown.
        hasError = true
        mainDialog?.run {
            if (isShowing) {
                return
            }
        }
        showErrorDialog { finish() }
    }

    override fun hideLoading() {
        binding.loadingView.hideLoading()
        binding.webView.visibility = View.VISIBLE
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
        binding.webView.visibility = View.INVISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The top back button also routes here, so it steps back through pages visited inside the
        // VR view.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vr)
        // 酒店数据为空直接关闭页面
        val detail = hotelDetail ?: let {
            finish()
            return
        }
        // 顶部导航栏
        binding.backButton.throttleClicks(lifecycleScope) {
            onBackPressed()
        }
        // 加载状态下隐藏web显示loading
        showLoading()
        // 对WebView的监听
        binding.webView.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            setBackgroundColor(Color.TRANSPARENT)
            webViewClient = webClient
            binding.loadingView.showLoading()
            // A missing link falls back to an empty string instead of finishing the screen.
            loadUrl(detail.extended?.hotelExtension?.vrLinkString ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
        hideLoading()
    }
}
