/*
 * A ScrollView whose height is capped at the pixel value that ContextUtils.dpToPx returns for 400,
 * set in every constructor and applied on each measure pass.
 */
package cn.syvizo.android.hhonors.core.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ContextUtils;

public class MaxHeightScrollView extends ScrollView {
    /**
     * A value of zero or below turns the cap off, and the parent's spec is then used unchanged.
     */
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
        this.maxHeight = 0;
        initHeight(context);
    }

    private void initHeight(Context context) {
        this.maxHeight = (int) ContextUtils.dpToPx(context, 400.0f);
    }

    @Override // android.widget.ScrollView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = this.maxHeight;
        if (height > 0) {
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the view may be shorter than maxHeight
            // but never taller. The parent's spec is replaced rather than combined, so a smaller
            // limit offered by the parent no longer applies.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, Integer.MIN_VALUE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maxHeight = 0;
        initHeight(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.maxHeight = 0;
        initHeight(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.maxHeight = 0;
        initHeight(context);
    }
}
