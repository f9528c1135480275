/*
 * Card view that clips its children to a shape with rounded top corners and square bottom corners.
 * The radius is fixed at 8dp, onSizeChanged rebuilds the clip path for the new size, and
 * dispatchDraw applies that path around each drawing of the children.
 */
package cn.syvizo.android.hhonors.core.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import unnamed.dpToPx

class TopRoundCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    lateinit var path: Path
    lateinit var paint: Paint

    var roundRadius: Float = 0f

    /**
     * Path.addRoundRect reads these as x,y radius pairs, one per corner, clockwise from top-left.
     */
    val radii = FloatArray(8) {
        0f
    }

    init {
        init()
    }

    private fun init() {
        initPaint()
    }

    private fun initPaint() {

        setWillNotDraw(false)
        path = Path()
        paint = Paint()
        paint.color = Color.TRANSPARENT

        roundRadius = context.dpToPx(8f)
        // Only the top-left and top-right corners are rounded
        radii[0] = roundRadius
        radii[1] = roundRadius
        radii[2] = roundRadius
        radii[3] = roundRadius
    }

    public override fun dispatchDraw(canvas: Canvas) {
        canvas.run {
            // Saving before the clip and restoring after it confines the clip to the children's
            // drawing.
            save()
            clipPath(path)
            super.dispatchDraw(this)
            restore()
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        path.reset()
        path.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radii, Path.Direction.CW)
    }
}
