/*
 * Draws an endless ripple of stroked white rings around the view's center. The two lists hold one
 * ring per index: its extra radius and its alpha. Each onDraw paints every ring, then fades and
 * widens it. It also adds a fresh ring once the ring at index 1 passes maxRadius, and drops the
 * oldest ring once eight are held. onDraw schedules its own redraw after delayMilliseconds, and
 * onSizeChanged supplies the center that drawing uses.
 */
package cn.syvizo.android.hhonors.core.dk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.syvizo.android.hhonors.core.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SpreadView extends View {
    private int radius = 260;
    private int distance = 22;
    private int maxRadius = 70;
    private float centerX;
    private float centerY;
    private int delayMilliseconds = 120;

    /**
     * Kept the same length as alphas: the constructor seeds both with one ring (radius 0, alpha
     * 130), and onDraw adds to and removes from both together.
     */
    private List<Integer> spreadRadius = new ArrayList<>();
    private List<Integer> alphas = new ArrayList<>();
    private Paint centerPaint;
    private Paint spreadPaint;

    public SpreadView(Context context) {
        this(context, null, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        centerPaint = new Paint();
        centerPaint.setColor(ContextCompat.getColor(context, R.color.hh_white));
        centerPaint.setAlpha(80);
        centerPaint.setAntiAlias(true);

        alphas.add(130);
        spreadRadius.add(0);

        spreadPaint = new Paint();
        spreadPaint.setAntiAlias(true);
        spreadPaint.setStyle(Paint.Style.STROKE);
        spreadPaint.setStrokeWidth(3);
        spreadPaint.setAlpha(50);
        spreadPaint.setColor(ContextCompat.getColor(context, R.color.hh_white));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < spreadRadius.size(); i++) {
            int alpha = alphas.get(i);
            spreadPaint.setAlpha(alpha);
            int aRadius = spreadRadius.get(i);
            canvas.drawCircle(centerX, centerY, radius + aRadius, spreadPaint);

            // Each frame steps alpha down by distance: 130, 108, 86, 64, 42, 20, then 1 rather
            // than a negative value. The radius grows 22 per frame and stops at 308, the first
            // step not below 300.
            if (alpha > 0 && aRadius < 300) {
                alphas.set(i, alpha - distance > 0 ? alpha - distance : 1);
                spreadRadius.set(i, aRadius + distance);
            }
        }

        if ((Integer) ListUtils.get(spreadRadius, 1) > maxRadius) {
            spreadRadius.add(0);
            alphas.add(130);
        }

        // At eight rings, index 0, the oldest and widest, is dropped from both lists.
        if (spreadRadius.size() >= 8) {
            alphas.remove(0);
            spreadRadius.remove(0);
        }

        postInvalidateDelayed(delayMilliseconds);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2f;
        centerY = h / 2f;
    }

}
