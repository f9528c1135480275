package cn.syvizo.android.hhonors.core.dk

import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import unnamed.DkAgreementDialogBinding
import unnamed.dpToPx
import unnamed.getNavigationBarHeight
import unnamed.getScreenHeight
import unnamed.getStatusBarHeight
import unnamed.setClickListener

/**
 * DK Agreement Dialog Fragment using BaseDialogFragment
 * This fragment provides a WebView dialog for displaying DK terms and allowing user agreement/rejection
 */
@StabilityInferred(parameters = 0)
class DkAgreementDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "DkAgreementDialogBottomFragment"

        /**
         * Create a new instance of this fragment
         */
        fun newInstance(): DkAgreementDialogFragment {
            return DkAgreementDialogFragment().apply {
                // An empty bundle rather than none, so reading arguments later never finds null.
                arguments = bundleOf()
            }
        }

        /**
         * Handle agree button click
         */
        private fun onAgreeClick(dialog: DkAgreementDialogFragment, view: View) {
            // Nothing in these handlers dismisses the dialog. With no resultCallback set, the
            // click does nothing.
            dialog.resultCallback?.invoke(true)
        }

        /**
         * Handle disagree button click
         */
        private fun onDisagreeClick(dialog: DkAgreementDialogFragment, view: View) {
            dialog.resultCallback?.invoke(false)
        }

        /**
         * Handle cancel button click
         */
        private fun onCancelClick(dialog: DkAgreementDialogFragment, view: View) {
            dialog.resultCallback?.invoke(false)
        }
    }

    lateinit var mBinding: DkAgreementDialogBinding
    var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * One client instance per fragment. Its callbacks reach the fragment's binding through the
     * inner-class reference.
     */
    private val webViewClient = AgreementWebViewClient()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DkAgreementDialogBinding.inflate(inflater, null, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Worked example: a 2400px screen, a 100px status bar, a 130px navigation bar and 24dp at
     * density 3 (72px) give a height of 2098px.
     */
    private fun initView() {
        // Set the dialog height to the screen height minus status bar, navigation bar and a 24dp margin
        val layoutParams = mBinding.contentLayout.layoutParams as ViewGroup.LayoutParams
        // get screen height
        val screenHeight = requireActivity().getScreenHeight()

        // get status bar height
        val statusBarHeight = requireActivity().getStatusBarHeight()

        // get navigation bar height
        val navBarHeight = requireActivity().getNavigationBarHeight()

        // calculate dialog height = screenHeight - statusBarHeight - navBarHeight - 24dp margin
        val calculatedHeight = screenHeight - statusBarHeight - navBarHeight - requireActivity().dpToPx(24f).toInt()

        layoutParams.height = calculatedHeight
        mBinding.contentLayout.layoutParams = layoutParams

        // Initialize WebView
        mBinding.webView.apply {
            settings.apply {
                // The terms page is rendered with scripts off. DOM storage is still enabled.
                javaScriptEnabled = false
                domStorageEnabled = true
            }

            // Set up the WebViewClient to handle page load events
            webViewClient = this@DkAgreementDialogFragment.webViewClient

            // Handle back key press for WebView navigation
            setOnKeyListener { _, keyCode, event ->
                if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            // Back is consumed only while the WebView has history. Returning false
                            // otherwise leaves back to the dialog.
                            if (canGoBack()) {
                                goBack()
                                return@setOnKeyListener true
                            }
                        }
                    }
                }
                false
            }
        }

        // Load the DK terms URL
        mBinding.webView.loadUrl("https://www.hotel-app.example/dkterms/")

        // Set up button click listeners using setClickListener
        mBinding.agreeButton.setClickListener { onAgreeClick(this, it) }
        mBinding.disagreeButton.setClickListener { onDisagreeClick(this, it) }
        mBinding.disagreeButton.setClickListener { onCancelClick(this, it) }

        // Initial state: show loading
        showLoadingState()
    }

    /**
     * Custom WebViewClient to handle page load events
     */
    inner class AgreementWebViewClient : WebViewClient() {

        /**
         * Every end of loading, whether success or error, runs updateButtonState. Agree therefore
         * becomes enabled even when the terms page fails to load.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            updateButtonState()
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            updateButtonState()
            super.onReceivedError(view, request, error)
        }

        /**
         * This fires for any resource with an error status, including subresources. A single
         * failing resource also ends the loading state.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            updateButtonState()
            super.onReceivedHttpError(view, request, errorResponse)
        }

        /**
         * The default WebViewClient behaviour cancels the request on an SSL error. The buttons are
         * unlocked before that happens.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            updateButtonState()
            super.onReceivedSslError(view, handler, error)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Update button state based on WebView loading status
     */
    private fun AgreementWebViewClient.updateButtonState() {
        // Declared on AgreementWebViewClient so that only the client's callbacks can reach it. The
        // receiver is not otherwise used.
        hideLoadingState()
    }

    /**
     * Show loading state - disable the agree button and show loading indicator
     */
    private fun showLoadingState() {
        mBinding.loadingView.showLoading(
            hideChildren = true
        )
        // Agree stays disabled and dimmed to 30% until the first load callback. hideLoadingState
        // restores it to fully enabled and opaque.
        mBinding.agreeButton.isEnabled = false
        mBinding.agreeButton.alpha = 0.3f
    }

    /**
     * Hide loading state - enable the agree button and hide loading indicator
     */
    private fun hideLoadingState() {
        mBinding.loadingView.hideLoading()
        mBinding.agreeButton.isEnabled = true
        mBinding.agreeButton.alpha = 1f
    }

}
