/*
 * A ScrollView that links itself to the nearest enclosing ScrollLayout when attached. It takes its
 * height spec from ContextUtils instead of from the parent and keeps its vertical scrollbar off.
 * Scroll changes are forwarded to one optional ScrollListener.
 */
package cn.syvizo.android.hhonors.core.common.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.ScrollView;

import unnamed.ContextUtils;

public class ContentScrollView extends ScrollView {
    private ScrollListener listener;

    public interface ScrollListener {
        void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public ContentScrollView(Context context) {
        super(context);
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Walks up the parents to the first ScrollLayout, which receives this view through
        // setAssociatedScrollView. Reaching a null parent ends the search with nothing linked, and
        // each new attach repeats the walk.
        ViewParent parent = getParent();
        while (true) {
            ViewParent current = parent;
            if (current != null) {
                if (!(current instanceof ScrollLayout)) {
                    parent = current.getParent();
                } else {
                    ((ScrollLayout) current).setAssociatedScrollView(this);
                    return;
                }
            } else {
                return;
            }
        }
    }

    @Override // android.view.View
    public int[] onCreateDrawableState(int extraSpace) {
        // Runs whenever the drawable state is rebuilt, so the scrollbar is switched off again each
        // time.
        setVerticalScrollBarEnabled(false);
        return super.onCreateDrawableState(extraSpace);
    }

    @Override // android.widget.ScrollView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getContext() must be an Activity, or the cast throws ClassCastException.
        super.onMeasure(widthMeasureSpec, ContextUtils.heightMeasureSpec((Activity) getContext()));
    }

    @Override // android.widget.ScrollView, android.view.View
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Notifies the listener set through setOnScrollChangeListener, if any.
        if (this.listener != null) {
            this.listener.onScrolled(l, t, oldl, oldt);
        }
    }

    /**
     * Holds a single listener: a new call replaces the old one, and null stops notifications. The
     * ScrollListener parameter makes this an overload of View's method of the same name, not an
     * override.
     */
    public void setOnScrollChangeListener(ScrollListener scrollChangeListener) {
        this.listener = scrollChangeListener;
    }

    public ContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
