package cn.syvizo.android.hhonors.core.common.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import kotlin.math.abs

/**
 * A panel that the user drags up and down over the content behind it. It rests in one of three
 * states: OPENED (its top at [minOffset] from the top), CLOSED (its top at [maxOffset]) and, when
 * [isSupportExit] is set, EXIT (only the top [exitOffset] pixels of it left showing at the bottom).
 * The panel moves by scrolling its content; a release snaps it to the nearest state. While it is
 * OPENED, the associated list (ContentRecyclerView or ContentScrollView inside it) scrolls instead,
 * until that list is back at its top and the drag goes down.
 */
class ScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class ScrollState { EXIT, OPENED, CLOSED }

    interface ScrollChangedListener {
        /** 0 while OPENED, 1 at CLOSED, above 1 towards EXIT. */
        fun onProgressChanged(currentProgress: Float)

        fun onStatusChanged(currentStatus: ScrollState)

        /** The panel top's distance from this view's top, in pixels. */
        fun onTopChanged(top: Int)
    }

    /** A list inside the panel that is told whether it may keep its own gestures. */
    interface ScrollStatusListener {
        fun setStatus(status: Boolean)
    }

    private var minOff = 0
    private var maxOff = 0
    private var exitOff = 0
    private var supportExit = false

    val minOffset: Int get() = minOff
    val maxOffset: Int get() = maxOff
    val exitOffset: Int get() = exitOff
    val isSupportExit: Boolean get() = supportExit

    var currentStatus = ScrollState.OPENED
        private set

    var associatedRecyclerView: RecyclerView? = null
    var viewInterceptTouchEvent: ScrollStatusListener? = null
    private var associatedScrollView: ContentScrollView? = null

    private var listener: ScrollChangedListener? = null
    private val scroller = Scroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastY = 0f
    private var downY = 0f
    private var dragging = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ScrollLayout)
        minOff = a.getDimensionPixelOffset(R.styleable.ScrollLayout_minOffset, 0)
        maxOff = a.getDimensionPixelOffset(R.styleable.ScrollLayout_maxOffset, 0)
        exitOff = a.getDimensionPixelOffset(R.styleable.ScrollLayout_exitOffset, 0)
        supportExit = a.getBoolean(R.styleable.ScrollLayout_isSupportExit, false)
        a.recycle()
    }

    fun setMinOffset(offset: Int) {
        minOff = offset
    }

    fun setMaxOffset(offset: Int) {
        maxOff = offset
    }

    fun setExitOffset(offset: Int) {
        exitOff = offset
    }

    fun setIsSupportExit(isSupportExit: Boolean) {
        supportExit = isSupportExit
    }

    fun setOnScrollChangedListener(listener: ScrollChangedListener?) {
        this.listener = listener
    }

    fun setAssociatedScrollView(view: ContentScrollView) {
        associatedScrollView = view
    }

    fun setToOpen() = moveTo(-minOffset, ScrollState.OPENED)

    fun setToClosed() = moveTo(-maxOffset, ScrollState.CLOSED)

    fun setToExit() {
        if (isSupportExit) moveTo(exitScrollY(), ScrollState.EXIT)
    }

    private fun exitScrollY(): Int = -(height - exitOffset)

    private fun moveTo(targetY: Int, state: ScrollState) {
        scroller.startScroll(0, scrollY, 0, targetY - scrollY, SNAP_DURATION_MS)
        changeStatus(state)
        postInvalidateOnAnimation()
    }

    private fun changeStatus(state: ScrollState) {
        if (currentStatus == state) return
        currentStatus = state
        viewInterceptTouchEvent?.setStatus(state == ScrollState.OPENED)
        listener?.onStatusChanged(state)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.currY)
            postInvalidateOnAnimation()
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val range = (maxOffset - minOffset).takeIf { it != 0 } ?: 1
        listener?.onProgressChanged((-t - minOffset).toFloat() / range)
        listener?.onTopChanged(-t)
    }

    /** Whether the associated list can still scroll up, so a downward drag belongs to it. */
    private fun listCanScrollUp(): Boolean =
        associatedRecyclerView?.canScrollVertically(-1) == true ||
            associatedScrollView?.canScrollVertically(-1) == true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
                dragging = false
                if (!scroller.isFinished) scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                if (abs(dy) > touchSlop) {
                    // While open, only a downward drag with the list at its top moves the panel.
                    dragging = currentStatus != ScrollState.OPENED || (dy > 0 && !listCanScrollUp())
                    lastY = ev.y
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = (event.y - lastY).toInt()
                lastY = event.y
                val lowest = if (isSupportExit) exitScrollY() else -maxOffset
                scrollTo(0, (scrollY - dy).coerceIn(lowest, -minOffset))
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                snap()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /** Snaps to the state whose position is nearest the panel's current top. */
    private fun snap() {
        val top = -scrollY
        val toOpen = abs(top - minOffset)
        val toClosed = abs(top - maxOffset)
        val toExit = if (isSupportExit) abs(top + exitScrollY()) else Int.MAX_VALUE
        when (minOf(toOpen, toClosed, toExit)) {
            toOpen -> setToOpen()
            toClosed -> setToClosed()
            else -> setToExit()
        }
    }

    private companion object {
        const val SNAP_DURATION_MS = 300
    }
}
