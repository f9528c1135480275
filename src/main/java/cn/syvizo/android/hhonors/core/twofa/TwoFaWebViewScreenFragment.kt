/*
 * Hosts the two-factor setup page in the WebView provided by BaseWebFragment. Its client keeps all
 * navigation inside the WebView and shows the activity's loading indicator from each page start
 * until the page finishes or fails. It also answers HTTP auth requests according to the build
 * environment. Closing goes through accountActivity.confirmClose, and once confirmed it pops the
 * screen and wipes all WebView cookies. When the view is created, the WebView gets high render
 * priority and a hardware layer, and the status icon starts as the failure icon.
 */
package cn.syvizo.android.hhonors.core.twofa

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import cn.syvizo.android.hhonors.R
import core.app.base.ui.fragment.web.BaseWebFragment
import kotlinx.coroutines.launch

class TwoFaWebViewScreenFragment : BaseWebFragment() {

    override fun onClose() {
        accountActivity.confirmClose {
            try {
                findNavController().popBackStack()
            } catch (se: Exception) {

            } finally {
                // Running in finally means cookies are cleared even when popping the back stack
                // throws. Removal has no callback, and flush then persists the cookie store.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setWebViewClient(object : WebViewClientCompat() {

            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                // Returning false lets the WebView load every URL and redirect itself instead of
                // passing it to another app.
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Every page start shows loading, and both onPageFinished and onReceivedError hide
                // it, so a failed load does not leave the indicator up.
                accountActivity.showLoading()
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                accountActivity.hideLoading()
                logDebug("url $url")
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceErrorCompat
            ) {
                accountActivity.hideLoading()
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?
            ) {
                // Environment name is fixed at build time; only non-production builds answer HTTP auth
                if ("prod" == "prod") {
                    // The base WebViewClient handler cancels the auth request, so no credentials
                    // are sent.
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                } else {
                    // Credentials come from string resources and are sent for whatever host and
                    // realm asked.
                    handler?.proceed(
                        getString(R.string.http_username),
                        getString(R.string.http_password)
                    )
                }
            }
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.webView.apply {
            settings.apply {
                setRenderPriority(WebSettings.RenderPriority.HIGH)

            }
            // The layer type is set on the WebView itself, outside its settings.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        // The launch runs on the main thread under the fragment's lifecycle, so the failure icon
        // is the initial state until showSuccessIcon replaces it.
        lifecycleScope.launch {
            showFailureIcon()
        }
    }

    suspend fun showSuccessIcon() {
        mBinding.statusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_two_fa_success))
    }

    suspend fun showFailureIcon() {
        mBinding.statusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_two_fa_failure))
    }
}
