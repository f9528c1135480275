/*
 * Shows a web page inside a non-cancellable bottom sheet dialog and moves the WebView clear of the
 * soft keyboard. newInstance packs the URL, title and JavaScript flag into the arguments, which
 * the lazy properties read back. In onCreate a KeyboardHeightProvider is attached to the activity,
 * and its callback adds or resets a bottom margin on the WebView. onStart styles the Material
 * sheet and sets its peek height, while onViewCreated sizes the loading view, applies the settings
 * and starts the load. The shared webViewClient hides the loading view when a page finishes or
 * fails.
 */
package cn.syvizo.android.hhonors.core.web.base

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseBottomSheetDialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint

import unnamed.DisplayUtils
import unnamed.KeyboardHeightProvider
import unnamed.RoundedCornerDrawable
import unnamed.WebViewBottomSheetDialogBinding
import unnamed.dpToPx
import unnamed.getScreenHeight
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.throttleClicks

class WebViewBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), KeyboardHeightProvider.Listener {

    /** Callback for keyboard visibility changes. */
    override fun onKeyboardHeightChanged(keyboardHeight: Int, screenHeight: Int, visible: Boolean) {
        // The provider is attached to the activity, so callbacks can arrive while this fragment is
        // not added; returning here keeps requireActivity and the binding from being touched then.
        if (!isAdded) return
        if (visible) {
            applyKeyboardMargin()
        } else {
            resetWebViewMargin()
        }
    }

    private lateinit var binding: WebViewBottomSheetDialogBinding

    /**
     * A missing arguments bundle or key gives an empty string, which onViewCreated still passes to
     * loadUrl.
     */
    private val url: String by lazy { arguments?.getString(ARG_URL, "") ?: "" }
    private val title: String by lazy { arguments?.getString(ARG_TITLE, "") ?: "" }
    /**
     * orFalse turns a missing arguments bundle into false, so JavaScript stays off unless
     * newInstance was given true.
     */
    private val jsEnabled: Boolean by lazy { arguments?.getBoolean(ARG_JS_ENABLE).orFalse() }

    /** Reset WebView margin to default when keyboard is hidden. */
    private fun resetWebViewMargin() {
        // Cloning the container's current constraints means only the WebView's bottom margin
        // changes and every other constraint stays as it was.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentContainer)
        constraintSet.setMargin(R.id.webView, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(binding.contentContainer)
    }

    /** Calculate keyboard height and apply margin to WebView. */
    private fun applyKeyboardMargin() {
        val r = Rect()
        dialog?.window?.decorView?.getWindowVisibleDisplayFrame(r)
        val acty: Int = requireActivity().getScreenHeight()
        // The covered height is the screen height minus the visible frame height, less 24dp. For
        // example, a 2400px screen with a 1500px visible frame at density 3 gives d = 900 and a
        // margin of 900 - 72 = 828px.
        val d: Int = acty - r.run { bottom - top }
        val marginBottom = d - requireActivity().dpToPx(24f).toInt()
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentContainer)
        constraintSet.setMargin(R.id.webView, ConstraintSet.BOTTOM, marginBottom)
        constraintSet.applyTo(binding.contentContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateCancelable(false)
        enableFullScreen()
        // The listener is registered in onCreate, before onCreateView has inflated the binding.
        KeyboardHeightProvider(requireActivity()).attach(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This runs before super.onCreateDialog, so it takes effect before the dialog is built.
        disableHideable()
        val dialog = super.onCreateDialog(savedInstanceState)
        // ADJUST_PAN keeps the window from resizing for the keyboard, so the margin from
        // applyKeyboardMargin is what lifts the WebView content.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WebViewBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onStart() {
        super.onStart()
        // Each lookup returns early when missing, which leaves the default sheet background and
        // peek height in place.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val bottomSheet = window.decorView.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return
        val context = bottomSheet.context
        val cornerRadius = context.dpToPx(24f)
        // This replaces the Material sheet container's background with a white drawable that has
        // 24dp rounded corners.
        bottomSheet.background = RoundedCornerDrawable(
            Color.WHITE,
            cornerRadius
        )
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The peek height is 85% of the display height, e.g. 2040px on a 2400px display.
        behavior.peekHeight = (DisplayUtils.getDisplayHeight(activity) * SHEET_HEIGHT_RATIO).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loadingView = binding.loadingView
        val layoutParams = loadingView.layoutParams
        // The loading view gets the same 85% height as the sheet's peek height, so it covers the
        // part of the sheet that is visible at first.
        layoutParams.height = (DisplayUtils.getDisplayHeight(activity) * SHEET_HEIGHT_RATIO).toInt()
        loadingView.layoutParams = layoutParams
        configureWebSettings()
        // Loading is shown before loadUrl starts; webViewClient hides it on page finish or on any
        // of its error callbacks.
        loadingView.showLoading()
        binding.webView.loadUrl(url)

        binding.closeButton.throttleClicks(lifecycleScope) {
            dismiss()
        }

    }

    private fun configureWebSettings() {
        binding.webView.settings.apply {
            javaScriptEnabled = jsEnabled
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
        }
        // The client is a property created with the fragment, so it already exists by the time
        // onViewCreated runs.
        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar is hidden only at exactly 100; any lower value shows it and sets its
                // progress.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                }
            }
        }
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Reports the started URL to the Embrace instrumentation entrypoint.
            WebViewClientBytecodeEntrypoint.onPageStarted(url)
        }
        override fun onPageFinished(view: WebView?, url: String?) {
            binding.loadingView.hideLoading()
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
            // Without an override, the WebViewClient default cancels the load on an SSL error.
            super.onReceivedSslError(view, handler, error)
        }
    }

    companion object {
        const val TAG = "WebView"
        const val ARG_URL = "url"
        const val ARG_TITLE = "title"
        const val ARG_JS_ENABLE = "js_enable"
        const val SHEET_HEIGHT_RATIO = 0.85f

        /**
         * jsEnable defaults to false; all three values are stored under the ARG_ keys that the
         * lazy properties read.
         */
        fun newInstance(
            url: String,
            title: String,
            jsEnable: Boolean = false,
        ): WebViewBottomSheetDialogFragment {
            val fragment = WebViewBottomSheetDialogFragment().apply {
                val bundle = Bundle()
                bundle.putString(ARG_URL, url)
                bundle.putString(ARG_TITLE, title)
                bundle.putBoolean(ARG_JS_ENABLE, jsEnable)
                arguments = bundle
            }
            return fragment
        }
    }
}
