/*
 * Index sidebar made of one label per section, laid out along the LinearLayoutCompat orientation
 * with equal weights. setSections replaces both the labels and the section list. onTouchEvent
 * divides the view's length by the section count, maps the touch coordinate to a cell and reports
 * that index and its text to the listener. Touches go to the superclass until sections exist and
 * setListener has been called.
 */
package cn.syvizo.android.hhonors.core.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import cn.syvizo.android.hhonors.core.R
import unnamed.ContextUtils
import unnamed.Logger2
import unnamed.TextComparator
import kotlin.math.ceil

class IndexableSidebar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), Logger2 {

    interface OnSectionSelectedListener {
        fun onSectionSelected(index: Int, item: String)
    }

    private lateinit var mListener: OnSectionSelectedListener

    private val mSections: MutableList<String> = mutableListOf()

    /**
     * Returns true for an empty list, and setSections calls it after the list is refilled, so it
     * judges the whole new set.
     */
    private fun areAllSectionsContainsChinese(): Boolean {
        for (section in mSections) {
            if (!TextComparator.containsChinese(section)) {
                return false
            }
        }
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mSections.isEmpty() || !::mListener.isInitialized) {
            return super.onTouchEvent(event)
        }
        val cellWidth: Float = this.width.toFloat() / mSections.size
        val cellHeight: Float = this.height.toFloat() / mSections.size
        // Map the touch position to a section index
        val digit =
            if (this.orientation == VERTICAL) {
                // Uses round when it rounds down and round minus one when it equals ceil, which is
                // floor except on exact boundaries: with cellHeight 10, y 37 gives 3, y 32 gives
                // 3, y 30 gives 2 and y 0 gives -1.
                val digitCeil = ceil((event.y / cellHeight).toDouble()).toFloat()
                Math.round(event.y / cellHeight).toFloat()
                    .let { if (it != digitCeil) it.toInt() else it.toInt() - 1 }
            } else {
                val digitCeil = ceil((event.x / cellWidth).toDouble()).toFloat()
                Math.round(event.x / cellWidth).toFloat()
                    .let { if (it != digitCeil) it.toInt() else it.toInt() - 1 }
            }
        // Out-of-range cells, such as a drag past either end or a touch at 0, are consumed without
        // a callback, and returning true keeps later move events coming after the down.
        if (digit < 0 || mSections.size <= digit) {
            return true
        }
        // Called for every event action, so a drag reports each cell it crosses and a resting
        // finger reports the same index again.
        mListener.onSectionSelected(digit, mSections[digit])
        return true
    }

    fun setListener(listener: OnSectionSelectedListener) {
        mListener = listener
    }

    fun setSections(sections: Collection<String>) {
        removeAllViews()
        mSections.clear()
        mSections.addAll(sections)
        // Each label gets weight 1 and zero size along the main axis, so with weightSum equal to
        // the count every label takes an equal share, matching the cells onTouchEvent computes.
        weightSum = mSections.size.toFloat()
        mSections.forEachIndexed { i, section ->
            AppCompatTextView(context).let { tv ->
                tv.text = section
                tv.layoutParams =
                    LayoutParams(
                        if (this.orientation == VERTICAL) LayoutParams.MATCH_PARENT else 0,
                        if (this.orientation == VERTICAL) 0 else LayoutParams.MATCH_PARENT,
                        1f
                    )
                tv.gravity = Gravity.NO_GRAVITY
                TextViewCompat.setTextAppearance(tv, R.style.TextAppearance_HHonors_Link2)
                // Text auto-sizes between 8 and 10 sp in steps of 2, so only those two sizes are
                // used.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    tv,
                    8,
                    10,
                    2,
                    TypedValue.COMPLEX_UNIT_SP
                )
                if (this.orientation == VERTICAL) {
                    tv.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    // Vertical labels get 8dp end padding, plus 4dp top and bottom only when every
                    // section contains Chinese text.
                    tv.setPadding(
                        0,
                        ContextUtils.dpToPx(tv.context, if (areAllSectionsContainsChinese()) 4f else 0f)
                            .toInt(),
                        ContextUtils.dpToPx(tv.context, 8f).toInt(),
                        ContextUtils.dpToPx(tv.context, if (areAllSectionsContainsChinese()) 4f else 0f)
                            .toInt()
                    )
                } else {
                    tv.gravity = Gravity.END
                    tv.setPadding(
                        0,
                        0,
                        0,
                        ContextUtils.dpToPx(tv.context, 8f).toInt()
                    )
                }
                tv.setTypeface(tv.typeface, Typeface.BOLD)
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.secondaryColor))
                addView(tv, i)
            }
        }
    }

    override fun verbose(any: Any?) {
    }

    override fun debug(any: Any?) {
    }

    override fun error2(any: Any?) {
    }
}
