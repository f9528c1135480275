/*
 * Draws a white stroked arc, built from an ArcShape inside a ShapeDrawable, with one line of
 * centred white text, and turns the whole view by -90 degrees in init. The text is drawn inside a
 * +90 degree canvas rotation so it reads upright, while the arc keeps the view's rotation.
 * setSweepAngle and setText change state and invalidate, and onDraw paints the text first and the
 * arc over it. The shape, drawable and text paint are lazy, so each is built on first use from the
 * values its fields hold then, and the drawable's bounds come from the layout size read in init.
 */
package cn.syvizo.android.hhonors.core.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.View
import cn.syvizo.android.hhonors.core.R
import unnamed.ArcShape
import unnamed.ContextUtils
import unnamed.Logger2

class CountDownArcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Logger2 {

    private var mStartAngle: Float = 0f
    private var mSweepAngle: Float = 0f
    private var mText: String = ""
    private var mTextSize: Float = ContextUtils.dpToPx(context, 14f)
    private var mArcWidth: Float = ContextUtils.dpToPx(context, 1f)

    /**
     * Built with the start and sweep angles current at first access, and later sweep changes reach
     * it through setSweepAngle. The width is truncated to Int here, so 2.75px becomes 2, while the
     * drawable's paint keeps the float width.
     */
    private val mArcShape: ArcShape by lazy {
        ArcShape(mStartAngle, mSweepAngle, mArcWidth.toInt(), false, false)
    }
    /**
     * Bounds come from layout_width/layout_height read once in init, not from the measured size,
     * so a later resize does not move the arc; only a size given as match_parent or wrap_content,
     * or none, takes the measured size at the first draw.
     */
    private val mShapeDrawable: ShapeDrawable by lazy {
        ShapeDrawable(mArcShape).apply {
            this.paint.color = Color.WHITE
            this.paint.style = Paint.Style.STROKE
            this.paint.strokeWidth = mArcWidth
            this.paint.strokeCap = Paint.Cap.BUTT
            this.setBounds(
                0, 0, if (mLayoutWidth > 0) mLayoutWidth else width,
                if (mLayoutHeight > 0) mLayoutHeight else height
            )
        }
    }
    private val paintTextTitle: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            this.style = Paint.Style.FILL_AND_STROKE
            this.textSize = mTextSize
            this.textAlign = Paint.Align.CENTER
            this.strokeWidth = 0F
        }
    }

    fun setSweepAngle(sweepAngle: Float) {
        mSweepAngle = sweepAngle
        mArcShape.setSweepAngle(sweepAngle)
        invalidate()
    }

    fun setText(text: String) {
        mText = text
        invalidate()
    }

    private fun drawCircle(canvas: Canvas) {
        mShapeDrawable.draw(canvas)
    }

    private fun drawText(canvas: Canvas) {
        val centerX = (canvas.width / 2).toFloat()
        val centerY = (canvas.height / 2).toFloat()
        // Baseline that centres the text vertically: ascent is negative, so with ascent -20 and
        // descent 5 the baseline sits 7.5px below centerY.
        val centY =
            centerY - (paintTextTitle.descent() + paintTextTitle.ascent()) / 2f - ContextUtils.spToPx(
                context,
                0f
            )
        canvas.save()
        // Turning +90 degrees about the centre cancels the view's -90 rotation so the text is
        // upright, and restore returns the arc drawn afterwards to the rotated frame.
        canvas.rotate(90f, canvas.width / 2f, canvas.height / 2f)
        canvas.drawText(mText, centerX, centY, paintTextTitle)
        canvas.restore()
    }

    private var mLayoutWidth = 0
    private var mLayoutHeight = 0

    init {
        val styled =
            context.obtainStyledAttributes(attrs, R.styleable.CountDownArcView, defStyleAttr, 0)
        mText = styled.getString(R.styleable.CountDownArcView_text) ?: ""
        styled.recycle()

        val set = intArrayOf(android.R.attr.layout_width, android.R.attr.layout_height)

        val ta = context.obtainStyledAttributes(attrs, set)
        // If reading fails, both sizes stay 0 and the drawable falls back to the measured size.
        try {
            // -1 for match_parent or when the attribute is absent from the layout, -2 for
            // wrap_content.
            mLayoutWidth = ta.getLayoutDimension(0, -1)
            mLayoutHeight = ta.getLayoutDimension(1, -1)
        } catch (_: Exception) {
        } finally {
            debug("mArcWidth $mArcWidth")
            ta.recycle()
        }
        // rotate
        rotation = -90F
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawText(canvas)
        drawCircle(canvas)
    }

    override fun verbose(any: Any?) {
    }

    /**
     * The Logger2 methods are empty, so the debug call in init writes nothing.
     */
    override fun debug(any: Any?) {
    }

    override fun error2(any: Any?) {
    }
}
