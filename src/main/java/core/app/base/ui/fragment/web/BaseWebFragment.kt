package core.app.base.ui.fragment.web

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import kotlinx.coroutines.launch
import unnamed.ContextUtils
import unnamed.FragmentWebViewBinding
import unnamed.KeyboardHeightProvider

/**
 * A web page inside the legacy host: its destination's "title" argument heads the screen and its
 * "url" argument is loaded in the page's WebView, which follows links itself. The close icon runs
 * [onClose]; while the soft keyboard is open the page's [applyWebViewBottomMargin] runs, and
 * [clearWebViewBottomMargin] once it closes.
 */
abstract class BaseWebFragment : BaseFragment2(), KeyboardHeightProvider.Listener {

    lateinit var mBinding: FragmentWebViewBinding

    private var keyboard: KeyboardHeightProvider? = null

    fun requireBinding(): FragmentWebViewBinding = mBinding

    /** The screen that holds the page. */
    fun requireScreen(): FragmentActivity = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentWebViewBinding.inflate(inflater, container, false)
        mBinding.titleView.text = arguments?.getString("title")
        mBinding.imageView.setOnClickListener { onClose() }
        mBinding.webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.webView.loadUrl(arguments?.getString("url").orEmpty())
        keyboard = KeyboardHeightProvider(requireActivity()).also { it.attach(this) }
    }

    override fun onDestroyView() {
        keyboard?.detach()
        super.onDestroyView()
    }

    fun setWebViewClient(client: WebViewClient) {
        mBinding.webView.webViewClient = client
    }

    /** The close icon: the page leaves the back stack. */
    open fun onClose() {
        findNavController().popBackStack()
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int, screenHeight: Int, isOpen: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (isOpen) applyWebViewBottomMargin() else clearWebViewBottomMargin()
        }
    }

    open suspend fun applyWebViewBottomMargin() {}

    open suspend fun clearWebViewBottomMargin() {}

    /** What the keyboard covers of the screen: its height less the window's visible frame, less a 24 dp gap. */
    fun Activity.bottomOffset(): Int {
        val frame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(frame)
        return ContextUtils.getScreenHeight(this) - (frame.bottom - frame.top) - ContextUtils.dpToPx(this, 24f).toInt()
    }
}
