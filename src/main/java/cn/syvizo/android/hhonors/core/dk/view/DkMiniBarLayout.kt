/*
 * Shows a vertically paged mini bar of upcoming stays whose lock status yields a non-empty global
 * status text, and cycles through them on a timer. updateInfo calls notifyDkMiniBar, which filters
 * stays from the global stays view model, feeds the adapter and sets visibility; updateInfo then
 * installs a click handler that opens the key flow for the page in view. AutoScrollRunnable is
 * posted on this view every 3000 ms and either slides one page forward with a fake-drag animation
 * or jumps back to page 0. Detaching, becoming GONE or losing window focus cancels it, and
 * regaining focus reposts it.
 */
package cn.syvizo.android.hhonors.core.dk.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import cn.syvizo.android.hhonors.core.main.StayPageFragment
import kotlin.jvm.internal.Ref
import unnamed.DkMiniBarBinding
import unnamed.GlobalStore
import unnamed.UpcomingStayAdapter

class DkMiniBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, but the init block reads it, so the layout is inflated and attached during
     * construction.
     */
    private val binding by lazy {
        DkMiniBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * One shared instance, so removeCallbacks can cancel whichever post is pending.
     */
    private val mRunnable = AutoScrollRunnable()

    /**
     * Filtered stays behind the pager pages; notifyDkMiniBar refills it in place, and both the
     * click handler and the runnable read it.
     */
    private var upcomingStays = arrayListOf<UpcomingStay>()

    /**
     * Delay in ms between automatic page changes; animalDuration is the length of each slide.
     */
    private val circleTime = 3000L
    private val animalDuration = 500L

    private var dkMiniBarAdapter: UpcomingStayAdapter? = null

    init {
        if (dkMiniBarAdapter == null) {
            dkMiniBarAdapter = UpcomingStayAdapter(context)
            binding.pager.let {
                it.adapter = dkMiniBarAdapter
                it.orientation = ViewPager2.ORIENTATION_VERTICAL
                // Swiping is disabled, so pages change only through code.
                it.isUserInputEnabled = false
            }
        }
    }

    /**
     * Cancels the pending auto-scroll and ends any fake drag still running, so the pager is not
     * left between pages.
     */
    private fun focusRunnable() {
        removeCallbacks(mRunnable)
        if (binding.pager.isFakeDragging) {
            binding.pager.endFakeDrag()
        }
    }

    private fun notifyDkMiniBar() {
        try {
            val upcomingStayUnities = GlobalStore.staysViewModel.uiState.upcomingStayPlusDkShareStay.value?.data
            upcomingStays.clear()
            // Keeps only stays whose lock status maps to a non-empty status text, in the data's
            // order.
            upcomingStayUnities?.forEach {
                it.items.forEach { upcomingStay ->
                    if (DkKeyFlowHelper.getGlobalStatusText(upcomingStay.lockStatus.value).isNotEmpty()) {
                        upcomingStays.add(upcomingStay)
                    }
                }
            }
            if (upcomingStays.isNotEmpty()) {
                // Only with two or more stays is auto-scroll restarted: the pending run is
                // cancelled, the pager resets to page 0 without animation, and the first advance
                // comes 3000 ms later.
                if (upcomingStays.size > 1) {
                    removeCallbacks(mRunnable)
                    if (binding.pager.isFakeDragging) {
                        binding.pager.endFakeDrag()
                    }
                    dkMiniBarAdapter?.updateStays(upcomingStays)
                    binding.pager.setCurrentItem(0, false)
                    postDelayed(mRunnable, circleTime)
                } else {
                    dkMiniBarAdapter?.updateStays(upcomingStays)
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        } catch (e: Exception) {
            visibility = View.GONE
        }
    }

    // Animates the page change by fake-dragging the pager over the page height
    private fun setCurrentItemAnimal(viewPager: ViewPager2, item: Int, duration: Long) {
        val previousValue = Ref.IntRef()
        val pagePxWidth: Int = viewPager.height
        // Example: a 200 px tall pager moving from item 1 to item 2 needs 200 px.
        val pxToDrag: Int = pagePxWidth * (item - viewPager.currentItem)
        ValueAnimator.ofInt(0, pxToDrag).apply {
            addUpdateListener { animation ->
                val currentValue = animation.animatedValue as Int
                // fakeDragBy takes deltas, so each frame drags only the change since the last one,
                // e.g. values 0, 50, 120 give drags of -50 and -70.
                val currentPxToDrag = (currentValue - previousValue.element).toFloat()
                viewPager.fakeDragBy(-currentPxToDrag)
                previousValue.element = currentValue
            }
            // Begins the fake drag when the animation starts and ends it when it finishes.
            addListener(MiniBarAnimatorListener(viewPager))
            interpolator = AccelerateDecelerateInterpolator()
            this.duration = duration
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        focusRunnable()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.GONE) {
            focusRunnable()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            focusRunnable()
            // The pending run is cleared first, so only one post is queued at a time.
            postDelayed(mRunnable, circleTime)
        } else {
            focusRunnable()
        }
    }

    fun updateInfo(
        activity: CoreBaseActivity,
        displayStay: UpcomingStay?,
        getFrgCb: (() -> StayPageFragment?)? = null
    ): Boolean {
        // A null stay hides the bar; a stay with a null lock status leaves visibility and the
        // click listener as they were.
        if (displayStay != null) {
            if (displayStay.lockStatus.value != null) {
                // 存在DK卡钥匙
                // 显示浮窗
                notifyDkMiniBar()
                setOnClickListener {
                    val upcomingStayUnities = GlobalStore.staysViewModel.uiState.upcomingStayPlusDkShareStay.value?.data
                    val matcherUpcomingStay = upcomingStayUnities?.find {
                        it.confNumber == displayStay.confNumber
                    }
                    // The modulo keeps the page index inside the filtered list.
                    val curPageStay = upcomingStays[binding.pager.currentItem % upcomingStays.size]
                    DkKeyFlowHelper.openDkFlow(
                        activity = activity,
                        frg = getFrgCb?.invoke(),
                        upcomingStayUnity = matcherUpcomingStay,
                        target = curPageStay,
                        isFromMiniBarClick = true
                    )
                }
            }
        } else {
            visibility = View.GONE
        }
        // True means the bar ended up hidden.
        return visibility == View.GONE
    }

    inner class AutoScrollRunnable : Runnable {

        // Moves to the next page, or back to the first one after the last, then reschedules itself
        override fun run() {
            if (dkMiniBarAdapter != null) {
                if (upcomingStays.size > 1) {
                    val currentItem = binding.pager.currentItem
                    // The last-page check uses the adapter's item count, not the list size.
                    if (currentItem < (binding.pager.adapter?.itemCount ?: 0) - 1) {
                        setCurrentItemAnimal(
                            binding.pager,
                            item = currentItem + 1,
                            duration = animalDuration,
                        )
                    } else {
                        binding.pager.setCurrentItem(0, false)
                    }
                    // Reschedules after either branch, for as long as more than one stay is
                    // listed.
                    postDelayed(mRunnable, circleTime)
                }
            }
        }
    }

    class MiniBarAnimatorListener(private val pager: ViewPager2) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            pager.endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {
            pager.beginFakeDrag()
        }

    }
}
