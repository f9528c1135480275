/*
 * Positions an image on a circular meter: from the layout center it is translated right by radius
 * times the sine of the angle and up by radius times the cosine, plus a vertical offset. The owner
 * sets radius, adjust, offset and rotation, then calls setMeterAngle to place it and setShown to
 * animate it in or out. During a show animation it is unclickable, and angle changes retarget that
 * animation's end point.
 */
package cn.syvizo.android.hhonors.core.account.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import animation.HideInterpolator;

public class MeterMarker extends AppCompatImageView {
    /**
     * Rotation applied to the image: equal to mAngle when internal rotation is on, otherwise 0.
     */
    private float mInternalAngle = 0;
    private float mAngle = 0;
    private int verticalOffset;
    private int mRadius;
    /**
     * Extra radius the show animation moves outward to; hiding returns to mRadius.
     */
    private int mRadiusAdjust;
    ViewPropertyAnimator mAnimator;
    private boolean mInternalRotation;
    /**
     * True from setShown(true) until that animation ends; read by setMeterAngle.
     */
    private boolean mShowRunning;

    public MeterMarker(Context context) {
        super(context);
    }

    public void setInternalRotation(boolean rotate) {
        mInternalRotation = rotate;
    }

    public void setMeterAngle(float angle) {
        mAngle = angle;
        if (mInternalRotation) {
            mInternalAngle = angle;
        } else {
            mInternalAngle = 0;
        }
        setRotation(mInternalAngle);
        // Position the marker on the arc of the meter at the given angle
        float dx = (float) (mRadius * Math.sin(Math.toRadians(mAngle)));
        setTranslationX(dx);

        // Example: radius 100 at angle 0 gives dx 0 and dy -100 plus the offset, straight above
        // center; angle 90 gives dx 100 and dy equal to the offset.
        float dy = (float) (mRadius * -1 * Math.cos(Math.toRadians(mAngle)) + verticalOffset);
        setTranslationY(dy);
        if (mShowRunning) {
            // Retarget the running show animation so it ends at the new angle
            mAnimator.translationX((float) ((mRadius + mRadiusAdjust) * Math.sin(Math.toRadians(mAngle))))
                .translationY((float) ((mRadius + mRadiusAdjust) * -1 * Math.cos(Math.toRadians(mAngle)) + verticalOffset));
        }
        invalidate();
    }

    public void setMeterRadius(int radius) {
        mRadius = radius;
    }

    public void setRadiusAdjust(int adjust) {
        mRadiusAdjust = adjust;
    }

    public void setShown(boolean shown) {
        // Cancelling first stops a previous show or hide, and its end action does not run, so a
        // hide cut short never sets the view GONE afterwards.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mShowRunning = shown;
        if (shown) {
            // It starts invisible and shrunk at mRadius, then grows outward to mRadius plus the
            // adjust with an overshoot over 400 ms; clicks return only at the end.
            setClickable(false);
            setAlpha(0);
            setScaleX(0);
            setScaleY(0);
            setVisibility(View.VISIBLE);
            setTranslationX((float) (mRadius * Math.sin(Math.toRadians(mAngle))));
            setTranslationY((float) (mRadius * -1 * Math.cos(Math.toRadians(mAngle)) + verticalOffset));
            float dx = (float) ((mRadius + mRadiusAdjust) * Math.sin(Math.toRadians(mAngle)));
            float dy = (float) ((mRadius + mRadiusAdjust) * -1 * Math.cos(Math.toRadians(mAngle)) + verticalOffset);

            mAnimator = animate().translationX(dx)
                .translationY(dy)
                .scaleX(1)
                .scaleY(1)
                .alpha(1)
                .setDuration(400)
                .setInterpolator(new OvershootInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mShowRunning = false;
                        setClickable(true);
                    }
                });
        } else {
            // Hiding shrinks and fades back to mRadius in 100 ms, and only then sets GONE.
            setClickable(false);
            float dx = (float) (mRadius * Math.sin(Math.toRadians(mAngle)));
            float dy = (float) (mRadius * -1 * Math.cos(Math.toRadians(mAngle)) + verticalOffset);

            mAnimator = animate().translationX(dx)
                .translationY(dy)
                .scaleX(0)
                .scaleY(0)
                .alpha(0)
                .setDuration(100)
                .setInterpolator(new HideInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(View.GONE);
                    }
                });
        }
        mAnimator.start();
    }

    public void setVerticalOffset(int vertical) {
        verticalOffset = vertical;
    }
}
