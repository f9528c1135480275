/*
 * Keeps a RecyclerView nested inside a ScrollLayout sized to the space left in that layout, and
 * lets the ScrollLayout decide who gets touch gestures. On attach, the view registers itself with
 * the nearest ScrollLayout ancestor and starts a global layout listener that recomputes its
 * height. The ScrollLayout then toggles interception through setStatus, which
 * onInterceptTouchEvent reads on each touch. Scroll events reach any number of extra listeners
 * through one composite listener that is attached in every constructor.
 */
package cn.syvizo.android.hhonors.core.common.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.widget.AbsListView

import androidx.recyclerview.widget.RecyclerView

/**
 * Kotlin runs property initializers after the super call and before a secondary constructor body,
 * so compositeScrollListener already exists when each constructor registers it.
 */
class ContentRecyclerView : RecyclerView, ScrollLayout.ScrollStatusListener {

    constructor(context: Context) : super(context) {
        addOnScrollListener(compositeScrollListener)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addOnScrollListener(compositeScrollListener)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        addOnScrollListener(compositeScrollListener)
    }

    override fun onDetachedFromWindow() {
        // Removing the listener here stops adjustHeight from running against a detached view.
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every global layout pass while attached. adjustHeight returns early when
        // the height already matches, so it does not keep requesting layouts.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        // Only the first ScrollLayout found walking up the hierarchy is linked; outer ones are
        // left alone.
        var parent = parent
        while (parent != null) {
            if (parent is ScrollLayout) {
                parent.associatedRecyclerView = this
                parent.viewInterceptTouchEvent = this
                break
            }
            parent = parent.parent
        }
    }

    private val compositeScrollListener = CompositeScrollListener()

    /**
     * Holding a single instance lets onDetachedFromWindow remove the exact listener that was
     * added.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjustHeight(this) }

    /**
     * 根据状态而判断是否拦截自身的点击
     */
    private var whetherIntercept = true

    /**
     * When the flag is true, the parent is asked not to intercept, so this list keeps the gesture;
     * when false, the parent may take it. The flag starts as true.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (whetherIntercept) {
            parent.requestDisallowInterceptTouchEvent(true)
        } else {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Fans one RecyclerView scroll listener out to many, ignoring null and duplicate (same
     * instance) registrations.
     */
    inner class CompositeScrollListener : OnScrollListener() {
        val listeners: MutableList<OnScrollListener> = mutableListOf()

        fun addListener(listener: OnScrollListener?) {
            if (listener == null) {
                return
            }
            for (ls in listeners) {
                if (listener === ls) {
                    return
                }
            }
            listeners.add(listener)
        }

        /**
         * Only the first entry identical to the argument is removed, and a null argument does
         * nothing.
         */
        fun removeListener(listener: AbsListView.OnScrollListener?) {
            if (listener == null) {
                return
            }
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (listener === next) {
                    iterator.remove()
                    return
                }
            }
        }

        override fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
            // Dispatch runs over a copy, so a listener that adds or removes listeners during the
            // callback does not break the loop.
            val listeners = listeners.toMutableList()
            for (listener in listeners) {
                listener.onScrollStateChanged(view, scrollState)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val listeners = listeners.toMutableList()
            for (listener in listeners) {
                listener.onScrolled(recyclerView, dx, dy)
            }
        }
    }

    override fun setStatus(status: Boolean) {
        // Called through ScrollLayout.ScrollStatusListener; the value takes effect on the next
        // intercepted touch.
        whetherIntercept = status
    }

    companion object {

        // Fits the list's height to the space left inside the enclosing ScrollLayout
        fun adjustHeight(view: ContentRecyclerView) {
            val lp = view.layoutParams
            var parent = view.parent
            while (parent != null) {
                if (parent is ScrollLayout) {
                    val scrollLayout = parent
                    // For example, a measured height of 2000 and a maxOffset of 400 give 2000 -
                    // 400 - 251 = 1349 pixels.
                    val height = scrollLayout.measuredHeight - scrollLayout.maxOffset - 251
                    if (lp.height == height) return
                    lp.height = height
                    break
                }
                parent = parent.parent
            }
            // Layout params are reassigned only when a ScrollLayout was found and the height
            // changed, which triggers a new layout.
            if (parent != null) view.layoutParams = lp
        }
    }
}
