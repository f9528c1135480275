/*
 * A CardView that clips its children to a path with the top two corners rounded by 16dp and the
 * bottom corners square. The radius is set once at construction, the path is rebuilt in
 * onSizeChanged, and dispatchDraw applies it.
 */
package cn.syvizo.android.hhonors.core.dk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import unnamed.ContextUtils

class DkMiniBarCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    lateinit var paint: Paint
    lateinit var path: Path

    //圆角半径
    var roundRadius = 0f
    /**
     * Eight values, as x,y pairs for top-left, top-right, bottom-right and bottom-left.
     * roundRadius is still 0 when this array is built, so initPaint overwrites the first four
     * entries.
     */
    val radii = floatArrayOf(roundRadius, roundRadius, roundRadius, roundRadius, 0f, 0f, 0f, 0f)

    init {
        init()
    }

    private fun init() {
        initPaint()
    }

    private fun initPaint() {
        //调用onDraw
        setWillNotDraw(false)

        path = Path()
        paint = Paint()
        paint.color = Color.TRANSPARENT

        roundRadius =  ContextUtils.dpToPx(context, 16f)
        radii[0] = roundRadius
        radii[1] = roundRadius
        radii[2] = roundRadius
        radii[3] = roundRadius
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // The clip is set before super draws the children, so they stay inside the path; save and
        // restore keep the clip from leaking to later drawing.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(xNew: Int, yNew: Int, xOld: Int, yOld: Int) {
        path.reset()
        // For a 300x80 px view the rect is 0..300 by 0..80, giving rounded top corners of 16dp
        // each.
        val rectF = RectF(0f, 0f, xNew.toFloat(), yNew.toFloat())
        path.addRoundRect(rectF, radii, Path.Direction.CW)
    }
}
