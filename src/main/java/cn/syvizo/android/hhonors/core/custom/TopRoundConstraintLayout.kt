/*
 * Constraint layout that clips its children to rounded top corners, with the radius taken from the
 * top_corner_radius attribute or 8dp by default. onSizeChanged rebuilds the path for each new
 * size, and dispatchDraw clips the children's drawing to it between save and restore.
 */
package cn.syvizo.android.hhonors.core.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cn.syvizo.android.hhonors.core.R
import unnamed.dpToPx

class TopRoundConstraintLayout @JvmOverloads constructor(
        context: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var path: Path
    lateinit var paint: Paint

    var roundRadius: Float = 0f
    var backgoundColor: Int = Color.parseColor("#ffffffff")

    /**
     * Eight values, an x,y pair per corner clockwise from top-left; indexes 4 to 7 stay zero,
     * which keeps the bottom corners square.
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

        val ta =
                context.obtainStyledAttributes(attrs, R.styleable.TopRoundConstraintLayout, defStyleAttr, 0)

        // getDimensionPixelSize rounds to whole pixels, so the radius is an integer count of
        // pixels stored as a float.
        roundRadius = ta.getDimensionPixelSize(
                R.styleable.TopRoundConstraintLayout_top_corner_radius,
                context.dpToPx(8f).toInt()
        ).toFloat()

        setWillNotDraw(false)
        path = Path()
        paint = Paint()
        paint.color = backgoundColor

        // Only the top-left and top-right corners are rounded
        radii[0] = roundRadius
        radii[1] = roundRadius
        radii[2] = roundRadius
        radii[3] = roundRadius

        // Recycled only after the radius has been read, because the typed array must not be used
        // once it is returned.
        ta.recycle()
    }

    public override fun dispatchDraw(canvas: Canvas) {
        canvas.run {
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
