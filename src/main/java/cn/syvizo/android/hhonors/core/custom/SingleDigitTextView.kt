/*
 * Text view that centers its text and draws a 1dp rounded outline over it, in light grey normally
 * or in the error color when marked invalid. The invalid flag comes from the isInvalid XML
 * attribute or from setIsInvalid, and onDraw picks the paint from it on every draw.
 */
package cn.syvizo.android.hhonors.core.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import unnamed.Logger2
import unnamed.dpToPx

class SingleDigitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Logger2 {

    /**
     * Each paint is built the first time onDraw selects it.
     */
    private val mPaintNormal by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.hh_lightGrey)
            style = Paint.Style.STROKE
            strokeWidth = context.dpToPx(1f)
        }
    }
    private val mPaintInvalid by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.hh_error)
            style = Paint.Style.STROKE
            strokeWidth = context.dpToPx(1f)
        }
    }
    private var mIsInvalid: Boolean = false

    init {
        if (attrs != null) {
            val ta =
                context.theme.obtainStyledAttributes(attrs, R.styleable.SingleDigitTextView, defStyleAttr, 0)

            try {
                // A failure while reading the attribute is swallowed and leaves the flag false,
                // and the finally block recycles the array either way.
                mIsInvalid = ta.getBoolean(R.styleable.SingleDigitTextView_isInvalid, false)

            } catch (e: Exception) {
            } finally {
                ta.recycle()
            }
        }
        // Runs after the superclass has applied the XML attributes, so it replaces any gravity
        // given there.
        this.gravity = Gravity.CENTER
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        debug("gravity $gravity")
        debug("x $x")
        debug("y $y")
        debug("width $width")
        debug("height $height")
        // Shifts the canvas by the horizontal scroll so that the border stays on the view's
        // visible bounds when the text scrolls.
        canvas.translate(this.scrollX.toFloat(), 0f)
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            context.dpToPx(2f),
            context.dpToPx(2f),
            if (mIsInvalid) mPaintInvalid else mPaintNormal
        )
    }

    fun setIsInvalid(b: Boolean) {
        mIsInvalid = b
        // Requests a redraw so the border color changes at once.
        invalidate()
    }

    override fun debug(o: Any?) {
    }

    override fun error2(o: Any?) {
    }

    override fun verbose(o: Any?) {
    }
}
