// Stands in for NumberPickerView (cn.carbswang.android.numberpickerview), which no registry serves:
// a wheel of the values 0..maxValue (wrapping round) that shows the chosen value between its
// neighbours; a vertical drag turns it and reports the change.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxValue;
    private int value;
    private OnValueChangeListener listener;
    private float downY;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) value = maxValue;
        invalidate();
    }

    public int getValue() {
        return value;
    }

    /** Sets the shown value (kept within 0..maxValue) without reporting it. */
    public void setValue(int value) {
        this.value = Math.max(0, Math.min(maxValue, value));
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private int wrap(int v) {
        return Math.floorMod(v, maxValue + 1);
    }

    private float itemHeight() {
        return Math.max(1, getHeight() / 3f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // dragging up brings the next value into the middle; a tap above or below the
                // middle row picks the neighbour shown there
                float dy = event.getY() - downY;
                int steps = Math.abs(dy) >= itemHeight() / 2 ? -Math.round(dy / itemHeight())
                        : (int) Math.floor(event.getY() / itemHeight()) - 1;
                if (steps != 0) {
                    int old = value;
                    value = wrap(value + steps);
                    invalidate();
                    if (listener != null && old != value) listener.onValueChange(this, old, value);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        for (int row = -1; row <= 1; row++) {
            paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
            float y = h * (row + 1) + h / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(wrap(value + row)), getWidth() / 2f, y, paint);
        }
    }
}
