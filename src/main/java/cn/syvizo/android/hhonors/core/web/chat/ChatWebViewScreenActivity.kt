/*
 * Shows the chat page in a WebView with a back button, a loading view and a layout that moves for
 * the keyboard. onCreate builds the binding, sets up the toolbar, shows loading, lets
 * ChatWebViewHelper configure the WebView and register its launchers, then loads the chat URL and
 * starts a keyboard height provider. Keyboard callbacks change the WebView's bottom margin through
 * ConstraintSet. Pause, resume and destroy are forwarded to the WebView, and back presses walk
 * WebView history before leaving the activity.
 */
package cn.syvizo.android.hhonors.core.web.chat

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import unnamed.AppContainer
import unnamed.ChatWebViewHelper
import unnamed.ContextUtils
import unnamed.FragmentWebViewBinding
import unnamed.KeyboardHeightProvider
import unnamed.UrlType
import unnamed.throttleClicks

/**
 * 聊天网页视图屏幕的活动类
 * 管理WebView的显示和交互
 *
 */
class ChatWebViewScreenActivity : CoreBaseActivity(), KeyboardHeightProvider.Listener {

    lateinit var binding: FragmentWebViewBinding
    private val viewModel by lazy { ChatWebViewHelper(this) }

    companion object {

        /**
         * 启动聊天网页视图屏幕
         * @param context 上下文
         */
        fun start(context: Context) {
            val intent = Intent(context, ChatWebViewScreenActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 活动创建时的回调
     * @param savedInstanceState 保存的实例状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here before setupToolbar or any other method that
        // reads it.
        binding =  DataBindingUtil.setContentView(
            this,
            R.layout.fragment_web_view
        ) as FragmentWebViewBinding

        setupToolbar()
        // 初始化UI和WebView
        showLoading()
        // The helper sets up the WebView before loadUrl, so the first load already uses its
        // settings.
        viewModel.configureWebView(binding.webView)
        viewModel.registerLaunchers()

        // 加载URL
        binding.webView.loadUrl(UrlType.UrlChat.buildUrl(this))

        // 初始化键盘高度监听器
        val provider = KeyboardHeightProvider(this)
        provider.start(this)
        AppContainer.getInstance().brazeTracker.logEvent(this, "chat_opened", "page", "chat")
    }

    /**
     * 设置工具栏
     * 配置返回按钮点击事件和标题文本
     */
    private fun setupToolbar() {
        // The back arrow calls onBackPressed, so it also steps back through WebView history first.
        binding.imageView.throttleClicks(
            scope = lifecycleScope,
        ) {
            onBackPressed()
        }
        binding.titleView.text = getString(R.string.arguments_title_chat)
    }

    /**
     * 显示加载视图
     */
    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    /**
     * 隐藏加载视图
     */
    override fun hideLoading() {
        binding.loadingView.hideLoading()
    }

    /**
     * 处理键盘高度变化
     * @param keyboardHeight 键盘高度
     * @param screenHeight 屏幕高度
     * @param isVisible 键盘是否可见
     */
    override fun onKeyboardHeightChanged(keyboardHeight: Int, screenHeight: Int, isVisible: Boolean) {
        // Only isVisible picks the branch; the margin is worked out again from the window frame
        // rather than from keyboardHeight.
        if (isVisible) {
            setWebViewMarginForKeyboard()
        } else {
            resetWebViewMargin()
        }
    }

    /**
     * 重置WebView边距，当键盘隐藏时
     */
    private fun resetWebViewMargin() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        // clone copies the current constraints, so this change touches only the WebView's bottom
        // margin.
        constraintSet.setMargin(R.id.webView, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(binding.rootLayout)
    }

    /**
     * 设置WebView边距，当键盘显示时
     */
    private fun setWebViewMarginForKeyboard() {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rect.bottom - rect.top
        val bottomNavMarginPx = ContextUtils.dpToPx(this, 24f).toInt()
        // For example, if getScreenHeight gives 2400, the visible frame is 1500 and 24dp is 72px,
        // the margin is 2400 - 1500 - 72 = 828px.
        val margin = ContextUtils.getScreenHeight(this) - screenHeight - bottomNavMarginPx
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        constraintSet.setMargin(R.id.webView, ConstraintSet.BOTTOM, margin)
        constraintSet.applyTo(binding.rootLayout)
    }

    /**
     * 处理返回按钮点击
     * 如果WebView可以返回，则执行WebView的返回操作，否则执行默认的返回操作
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() { if (binding.webView.canGoBack()) { binding.webView.goBack() } else { super.onBackPressed() } }

    /**
     * 活动暂停时的回调
     */
    override fun onPause() { super.onPause(); binding.webView.onPause() }

    /**
     * 活动恢复时的回调
     */
    override fun onResume() { super.onResume(); binding.webView.onResume() }

    /**
     * 活动销毁时的回调
     * 销毁WebView并隐藏加载视图
     */
    override fun onDestroy() { super.onDestroy(); binding.webView.destroy()
        // This runs after the WebView is destroyed, through the binding's loading view.
        hideLoading() }
}
