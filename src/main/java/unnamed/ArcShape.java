package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * A stroked arc inside the shape's bounds, inset by half the stroke width so the whole stroke
 * stays within them. Angles are in degrees, 0 at three o'clock, measured clockwise; a reversed
 * arc runs counter-clockwise from its start angle. A rounded arc draws with round caps.
 */
public class ArcShape extends Shape {
    private final RectF rect = new RectF();
    private float startAngle;
    private float sweepAngle;
    private final int strokeWidth;
    private final boolean reversed;
    private final boolean rounded;

    public ArcShape(float startAngle, float sweepAngle, int strokeWidth, boolean reversed, boolean rounded) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.strokeWidth = strokeWidth;
        this.reversed = reversed;
        this.rounded = rounded;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    @Override
    protected void onResize(float width, float height) {
        float inset = strokeWidth / 2f;
        rect.set(inset, inset, width - inset, height - inset);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        Paint.Cap cap = paint.getStrokeCap();
        if (rounded) {
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        canvas.drawArc(rect, startAngle, reversed ? -sweepAngle : sweepAngle, false, paint);
        paint.setStrokeCap(cap);
    }
}
