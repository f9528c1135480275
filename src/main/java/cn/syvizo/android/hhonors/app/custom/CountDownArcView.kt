/*
 * Draws a white stroked arc, an ArcShape inside a ShapeDrawable, with a centred text label drawn
 * before it. Sizes and the initial text come from XML attributes read in init, and the drawing
 * objects are built lazily on first use. setSweepAngle and setText update state and request a
 * redraw.
 */
package cn.syvizo.android.hhonors.app.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import cn.syvizo.android.hhonors.core.R
import core.app.common.lib.feature.contract.AccountScreenContract
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import core.app.common.lib.ui.widget.shape.ArcShape

class CountDownArcView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(
  context, attrs, defStyleAttr
), AccountScreenContract {
  private var strokeWidth: Float = 0f
  private var arcRadius: Float = 0f
  private var textSize: Float = 0f
  private var layoutWidth = 0
  private var layoutHeight = 0
  private var sweepAngle = 0f
  private var text = ""

  init {
    this.textSize = ScreenUtils.dpToPx(context, 14f)
    this.strokeWidth = ScreenUtils.dpToPx(context, 1f)
    val array =
      getContext().obtainStyledAttributes(attrs, R.styleable.CountDownArcView, defStyleAttr, 0)
    array.recycle()
    var textLayoutWidth = ""
    val array2 = getContext().obtainStyledAttributes(
      attrs, intArrayOf(android.R.attr.layout_width, android.R.attr.layout_height, android.R.attr.text)
    )
    try {
      // Missing width or height attributes fall back to MATCH_PARENT (-1), which the drawable
      // bounds then use unchanged.
      layoutWidth = array2.getDimensionPixelSize(
        0, ViewGroup.LayoutParams.MATCH_PARENT
      )
      layoutHeight = array2.getDimensionPixelSize(
        1, ViewGroup.LayoutParams.MATCH_PARENT
      )
      textLayoutWidth = array2.getString(2) ?: ""
    } finally {
      "mArcWidth $strokeWidth".log()
      array2.recycle()
    }
    text = textLayoutWidth
    // The -90° turn rotates the arc's frame a quarter turn counterclockwise; drawTitle undoes it
    // for the text.
    rotation = -90f
  }

  /**
   * Created after init runs and read once on first access, so later changes to the captured fields
   * do not reach the shape or its bounds.
   */
  private val arcShape: ArcShape by lazy {
    ArcShape(
      arcRadius, sweepAngle, strokeWidth.toInt(), false, false
    )
  }

  private val shapeDrawable: ShapeDrawable by lazy {
    ShapeDrawable(arcShape).apply {
      this.paint.color = Color.WHITE
      this.paint.style = Paint.Style.STROKE
      this.paint.strokeWidth = strokeWidth
      this.paint.strokeCap = Paint.Cap.BUTT
      this.setBounds(0, 0, layoutWidth, layoutHeight)
    }
  }

  private val paintTextTitle by lazy {
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      this.color = Color.WHITE
      this.style = Paint.Style.FILL_AND_STROKE
      this.textSize = this@CountDownArcView.textSize
      this.textAlign = Paint.Align.CENTER
      this.strokeWidth = 0f
    }
  }

  fun setSweepAngle(sweepAngle: Float) {
    this.sweepAngle = sweepAngle
    // On first access the shape is built here already holding the new angle.
    arcShape.updateSweepAngle(sweepAngle)
    invalidate()
  }

  fun setText(text: String) {
    this.text = text
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawTitle(canvas)
    drawArc(canvas)
  }

  private fun drawArc(canvas: Canvas) {
    this.shapeDrawable.draw(canvas)
  }

  private fun drawTitle(canvas: Canvas) {
    val centerX = canvas.width / 2
    val centerY = canvas.height / 2
    // Ascent is negative, so with ascent -13 and descent 3 the baseline sits at centerY + 5,
    // centring the text vertically.
    val baseline =
      (centerY - (paintTextTitle.descent() + paintTextTitle.ascent()) / 2) - ScreenUtils.dimenToPx(context, 0f)
    canvas.save()
    // Undo the view's -90° rotation so the text is drawn upright
    canvas.rotate(90f, canvas.width / 2f, canvas.height / 2f)
    canvas.drawText(
      text,
      centerX.toFloat(),
      baseline,
      this.paintTextTitle
    )
    // Restoring before drawArc keeps the 90° text rotation off the arc.
    canvas.restore()
  }
}
