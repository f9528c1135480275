/*
 * Hosts a chat page in a WebView, with a title bar whose back button steps through web history
 * before closing the screen. onCreate inflates the binding, shows loading, lets the lazily built
 * helper configure the web view and register launchers, then loads the chat URL and starts
 * listening for keyboard height changes. Keyboard callbacks rewrite the web view's bottom
 * constraint margin. Pause, resume and destroy are forwarded to the web view.
 */
package cn.syvizo.android.hhonors.core.web

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import unnamed.ChatWebViewBinding
import unnamed.KeyboardHeightProvider
import unnamed.ChatWebViewHelper
import unnamed.AppContainer
import unnamed.ContextUtils as DisplayUtil
import unnamed.throttleClicks

class ChatWebViewScreenActivity : BaseNewActivity(), KeyboardHeightProvider.Listener {

    private val presenterLazy = lazy { ChatWebViewHelper(this) }

    /**
     * Set in onCreate; any member that reads it earlier throws, since it is lateinit.
     */
    lateinit var mBinding: ChatWebViewBinding

    override fun showLoading() {
        mBinding.loadingView.showLoading()
    }

    override fun hideLoading() {
        mBinding.loadingView.hideLoading()
    }

    /**
     * Only isOpen is used; the margin is recomputed from the window frame rather than from
     * keyboardHeight.
     */
    override fun onKeyboardHeightChanged(keyboardHeight: Int, screenHeight: Int, isOpen: Boolean) {
        when (isOpen) {
            true -> applyKeyboardMargin()
            else -> resetKeyboardMargin()
        }
    }

    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ChatWebViewBinding.inflate(layoutInflater).also { setContentView(it.root) }
        initTitleBar()
        showLoading()

        // Reading presenter creates the helper; configuring before loadUrl lets the settings apply
        // to the first page load.
        val presenter = presenter
        presenter.configureWebView(mBinding.webView)
        presenter.registerLaunchers()

        mBinding.webView.loadUrl(getString(R.string.arguments_url_chat))

        KeyboardHeightProvider(this).attach(this)

        AppContainer.getInstance().brazeTracker.logEvent(this, "chat_opened", "page", "chat")
    }

    override fun onDestroy() {
        super.onDestroy()
        // hideLoading below still reads the binding, so mBinding must stay set after the web view
        // is destroyed.
        mBinding.webView.destroy()
        hideLoading()
    }

    override fun onPause() {
        super.onPause()
        mBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.onResume()
    }

    fun resetKeyboardMargin() {
        val constraintSet = ConstraintSet()
        // Cloning the current layout keeps all other constraints, so only the bottom margin
        // changes.
        constraintSet.clone(mBinding.container)
        constraintSet.setMargin(R.id.webView, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(mBinding.container)
    }

    // Lifts the web view above the soft keyboard
    fun applyKeyboardMargin() {
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight = DisplayUtil.getScreenHeight(this)
        // Screen 2000 px with a visible frame of 0..1200 gives 800 px; minus 24 dp at density 3
        // (72 px), the margin is 728.
        val keypadHeight = screenHeight - (r.bottom - r.top)
        val keypadPadding = DisplayUtil.dpToPx(this, 24f).toInt()
        val margin = keypadHeight - keypadPadding

        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.container)
        constraintSet.setMargin(R.id.webView, ConstraintSet.BOTTOM, margin)
        constraintSet.applyTo(mBinding.container)
    }

    val presenter: ChatWebViewHelper get() = presenterLazy.value

    fun initTitleBar() {
        mBinding.back.throttleClicks(lifecycleScope) { onBackPressed() }
        mBinding.title.text = getString(R.string.arguments_title_chat)
    }

    companion object Launcher {
        /**
         * No extras are passed; the URL and title come from string resources.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, ChatWebViewScreenActivity::class.java))
        }
    }

}
