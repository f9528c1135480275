package cn.syvizo.android.hhonors.core.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.R
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.ActiveStateListener
import unnamed.ContextUtils
import unnamed.Logger2

/**
 * Base fragment. The host activity must be a CoreBaseActivity.
 */
abstract class BaseFragment : Fragment(), ActiveStateListener, Logger2 {
    companion object {
        @JvmStatic
        fun scrollToMiddleWithDelay(
            fragment: BaseFragment,
            child: View,
            visibleAreaTop: Int,
            nestedScroller: NestedScrollView,
            handler: Handler,
            scrollCb: (() -> Unit)?
        ) {
            // The fragment must still be attached when the delayed post runs, or requireContext
            // throws IllegalStateException.
            val context = fragment.requireContext()

            val array = IntArray(2)
            child.getLocationOnScreen(array) // 获取子控件屏幕位置
            val y = array[1]

            val screenHeight = ContextUtils.getScreenHeight(context)

            val softKeyboardHeight =  ContextUtils.approximateSoftKeyboardHeight(context)
            val visibleHeight = screenHeight - softKeyboardHeight - visibleAreaTop
            // Example: screen 2000, keyboard 800, top 200 give visible height 1000 and target 200
            // + 500 = 700. A child at y 1000 scrolls by 300, and a negative distance scrolls up.
            val toScrollHeight = visibleAreaTop + visibleHeight / 2

            val distance = y - toScrollHeight

            nestedScroller.smoothScrollBy(0, distance)

            // 滚动后稍作延时再回调
            handler.postDelayed({
                // This fires 106 ms after the smooth scroll starts, on the same main-thread
                // handler.
                invokeCallback(scrollCb)
            }, 106)
        }

        @JvmStatic
        protected fun runCallback(callback: (() -> Unit)?) {
            invokeCallback(callback)
        }

        @JvmStatic
        protected fun invokeCallback(callback: (() -> Unit)?) {
            callback?.invoke()
        }
    }

    protected var scrolling = false

    /** Shows the host screen's loading overlay; pages with their own loading view override these. */
    open fun showLoading() {
        (activity as? BaseNewActivity)?.showLoading()
    }

    open fun hideLoading() {
        (activity as? BaseNewActivity)?.hideLoading()
    }

    /** Shows a material dialog over the host activity (see BaseActivity.showMaterialDialog). */
    fun showMaterialDialog(
        leastState: Lifecycle.State? = null,
        materialDialog: CoreMaterialDialog.DialogBuilder.(CoreMaterialDialog.DialogBuilder) -> Unit
    ): CoreMaterialDialog? = (requireActivity() as BaseActivity).showMaterialDialog(leastState, materialDialog)

    override fun debug(message: Any?) {}

    override fun verbose(message: Any?) {}

    override fun error2(message: Any?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The margin is applied before super, so subclasses see the adjusted app bar.
        applyAppBarMargin(view)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun applyAppBarMargin(view: View) {
        val activity = requireActivity()
        // The legacy nav-graph host (AccountActivity) keeps the cutout as its top inset; any other
        // host that is not a CoreBaseActivity throws ClassCastException here.
        val cutoutHeight = if (activity is AccountActivity) activity.topInset else (activity as CoreBaseActivity).cutoutHeight
        if (cutoutHeight > 0) {
            val appBarContainer: ViewGroup? = view.findViewById(R.id.appBarContainer)
            // Any layout params set in XML are replaced, so only width, height and the top margin
            // remain.
            appBarContainer?.layoutParams = AppBarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { it.setMargins(0, cutoutHeight, 0, 0) }
        }
    }

    override fun onActive() {

    }

    override fun onInactive() {

    }

    /**
     * 延时后将 child 滚动到可视区域中间
     *
     * @param child 要滚动到可视位置中间的子控件
     * @param scroller 包含 child 的最近 ScrollView
     * @param visibleAreaTop 可视区域顶部的 y 值，一般包含安全区域(刘海屏等)和 toolbar 高度
     * @param waiting 延时，一般用于等待键盘弹起后再计算 child 的位置
     * */
    protected suspend fun lazyScrollToMiddleOfVisibleArea(
        child: View,
        scroller: ScrollView,
        visibleAreaTop: Int,
        waiting: Long = 300
    ) {
        withContext(Dispatchers.Main) {
            delay(waiting)

            val context = requireContext()

            val array = IntArray(2)
            // The position is measured after the delay, so a keyboard that is rising has already
            // shifted the layout.
            child.getLocationOnScreen(array) // 获取子控件屏幕位置
            val y = array[1]

            val screenHeight = ContextUtils.getScreenHeight(context)

            val softKeyboardHeight =  ContextUtils.approximateSoftKeyboardHeight(context)
            val visibleHeight = screenHeight - softKeyboardHeight - visibleAreaTop
            val toScrollHeight = visibleAreaTop + visibleHeight / 2

            val distance = y - toScrollHeight

            scroller.smoothScrollBy(0, distance)
        }
    }

    /**
     * 用 Handler 延时后将 child 滚动到可视区域中间
     *
     * @param child 要滚动到可视位置中间的子控件
     * @param nestedScroller 包含 child 的最近 ScrollView
     * @param visibleAreaTop 可视区域顶部的 y 值，一般包含安全区域(刘海屏等)和 toolbar 高度
     * @param waiting 延时，一般用于等待键盘弹起后再计算 child 的位置
     * @param scrollCb 滚动到指定位置后的回调
     * */
    protected fun scrollToMiddleOfVisibleArea(
        child: View,
        nestedScroller: NestedScrollView,
        visibleAreaTop: Int,
        waiting: Long = 500,
        scrollCb: (() -> Unit)? = null,
    ) {

        // This runs on the main looper, and the same handler later posts the callback.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (isAdded) scrollToMiddleWithDelay(this, child, visibleAreaTop, nestedScroller, handler, scrollCb)
        }, waiting)
    }
}
