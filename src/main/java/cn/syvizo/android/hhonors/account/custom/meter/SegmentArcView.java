/*
 * Draws one stroked arc segment sized from the view's XML layout dimensions. The constructors all
 * funnel into initAttributes, which reads color, stroke width, flags and angles, builds an
 * ArcShape wrapped in a ShapeDrawable, fixes its bounds and rotates the view. onDraw then only
 * draws that drawable. The angle setters keep the cached fields and the shape in step and trigger
 * a redraw.
 */
package cn.syvizo.android.hhonors.account.custom.meter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;

import cn.syvizo.android.hhonors.R;
import unnamed.ArcShape;

public class SegmentArcView extends View {

    private ShapeDrawable arcDrawable;
    private boolean reversed;
    private boolean rounded;
    private float startAngle;
    private float sweepAngle;
    private ArcShape arcShape;

    public SegmentArcView(Context context) {
        super(context);
        // With no AttributeSet every styled value falls back to its default: gray color, the
        // segment_arc_width dimension, both flags false, both angles 0, and layout sizes of -1.
        initAttributes(null, 0);
    }

    public SegmentArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public SegmentArcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        int arcWidth, arcHeight;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SegmentArcView, defStyle, 0);
        int color = a.getColor(R.styleable.SegmentArcView_arcColor, Color.GRAY);
        // This one pixel value sets both the shape's border width and the paint's stroke width
        // below, so the two stay matched.
        int borderWidth = a.getDimensionPixelSize(R.styleable.SegmentArcView_arcWidth, getResources().getDimensionPixelSize(R.dimen.segment_arc_width));
        reversed = a.getBoolean(R.styleable.SegmentArcView_reversed, false);
        rounded = a.getBoolean(R.styleable.SegmentArcView_rounded, false);
        startAngle = a.getFloat(R.styleable.SegmentArcView_startAngle, 0);
        sweepAngle = a.getFloat(R.styleable.SegmentArcView_sweepAngle, 0);
        a.recycle();

        // Get width and height attributes.
        a = getContext().obtainStyledAttributes(attrs, new int[]{
                android.R.attr.layout_width, // 0
                android.R.attr.layout_height // 1
        });

        // Only explicit layout_width and layout_height values become the drawable bounds; -1 is
        // the fallback when an attribute is absent, which gives bounds such as (0, 0, -1, -1). The
        // bounds are set here and nowhere else in this class.
        arcWidth = a.getDimensionPixelSize(0, -1);
        arcHeight = a.getDimensionPixelSize(1, -1);
        a.recycle();

        // The shape receives the angles as primitive values, so later changes must go through
        // setStartAngle or setSweepAngle to reach both the field and the shape.
        arcShape = new ArcShape(startAngle, sweepAngle, borderWidth, reversed, rounded);

        arcDrawable = new ShapeDrawable(arcShape);
        arcDrawable.getPaint().setColor(color);
        arcDrawable.getPaint().setStyle(Paint.Style.STROKE);
        arcDrawable.getPaint().setStrokeWidth(borderWidth);
        arcDrawable.getPaint().setStrokeCap(Paint.Cap.BUTT);

        // Draw the arc within the view's layout size
        arcDrawable.setBounds(0, 0, arcWidth, arcHeight);

        // Rotate so that angle 0 points to the top
        setRotation(-90);
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draw the arc shape
        arcDrawable.draw(canvas);
    }

    /**
     * A resource id of 0 means no color and is ignored; otherwise the resolved color replaces the
     * paint color, and invalidate schedules onDraw.
     */
    public void setArcColor(@ColorRes int colorRef) {
        if (colorRef == 0)
            return;

        arcDrawable.getPaint().setColor(getResources().getColor(colorRef));
        invalidate();
    }

    /**
     * Updates both the value returned by getStartAngle and the shape used for drawing, then
     * invalidates so the new arc appears on the next draw; setSweepAngle follows the same steps.
     */
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        arcShape.setStartAngle(startAngle);
        invalidate();
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        arcShape.setSweepAngle(sweepAngle);
        invalidate();
    }
}
