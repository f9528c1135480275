package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;
import androidx.annotation.NonNull;

/**
 * A simple divider decoration for {@link FlexboxLayoutManager}.
 * <p/>
 * Can set a {@link android.graphics.drawable.Drawable} by {@code android.R.attr.listDivider} theme,
 * or {@link #setDrawable(Drawable)}.
 */
public class FlexboxDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Bit flags tested by hasHorizontalDivider and hasVerticalDivider.
     */
    public static final int SHOW_DIVIDER_HORIZONTAL = 0x01;
    public static final int SHOW_DIVIDER_VERTICAL = 0x02;
    /**
     * Equals 0x01 | 0x02, so both kinds of divider are active. The constructor uses it as the
     * default.
     */
    public static final int SHOW_DIVIDER_MIDDLE = 0x03;

    /**
     * Single theme attribute; the constructor reads its drawable at index 0.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Its intrinsic width and height size every inset, and it paints every bar. It comes from the
     * theme's listDivider unless setDrawable replaces it.
     */
    public Drawable mDivider;
    public int mDividerFlags;

    public FlexboxDividerDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray is recycled as soon as the drawable has been read from it.
        a.recycle();
        setOrientation(SHOW_DIVIDER_MIDDLE);
    }

    /**
     * Paints a bar of the divider's intrinsic height next to each attached child, spanning the
     * child's width plus its side margins.
     */
    public final void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        if (!hasHorizontalDivider()) {
            return;
        }

        FlexboxLayoutManager flexboxLayoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
        int flexDirection = flexboxLayoutManager.getFlexDirection();

        // available area for rendering
        int dividerLeft = parent.getLeft() - parent.getPaddingLeft();
        int dividerRight = parent.getRight() + parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int dividerTop, dividerBottom;
            // In COLUMN_REVERSE the bar starts at the child's bottom margin edge and runs
            // downward. Otherwise it ends at the top margin edge: a top of 100, topMargin 4 and
            // height 2 give a bar from 94 to 96.
            if (flexDirection == FlexDirection.COLUMN_REVERSE) {
                dividerTop = child.getBottom() + layoutParams.bottomMargin;
                dividerBottom = dividerTop + mDivider.getIntrinsicHeight();
            } else {
                dividerBottom = child.getTop() - layoutParams.topMargin;
                dividerTop = dividerBottom - mDivider.getIntrinsicHeight();
            }

            int left, right;
            // On a horizontal main axis the bar is lengthened by the divider's width toward the
            // item's leading side, reaching across the gap applyLeadingOffsets reserves there. In
            // RTL it extends right, capped at dividerRight; otherwise it extends left, floored at
            // dividerLeft.
            if (flexboxLayoutManager.isMainAxisDirectionHorizontal()) {
                // main direction is horizontal
                if (flexboxLayoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    right = child.getRight() + layoutParams.rightMargin;
                    right = Math.min(right + mDivider.getIntrinsicWidth(), dividerRight);
                    left = child.getLeft() - layoutParams.leftMargin;
                } else {
                    left = Math.max(child.getLeft() - layoutParams.leftMargin - mDivider
                                    .getIntrinsicWidth(),
                            dividerLeft);
                    right = child.getRight() + layoutParams.rightMargin;
                }
            } else {
                // main direction is vertical
                left = child.getLeft() - layoutParams.leftMargin;
                right = child.getRight() + layoutParams.rightMargin;
            }
            mDivider.setBounds(left, dividerTop, right, dividerBottom);
            mDivider.draw(canvas);
        }
    }

    /**
     * Mirror of drawHorizontalDividers: paints a bar of the divider's intrinsic width beside each
     * child, spanning the child's height plus its vertical margins.
     */
    public final void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        if (!hasVerticalDivider()) {
            return;
        }
        FlexboxLayoutManager flexboxLayoutManager = (FlexboxLayoutManager) parent.getLayoutManager();

        int dividerTop = parent.getTop() - parent.getPaddingTop();
        int dividerBottom = parent.getBottom() + parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        int flexDirection = flexboxLayoutManager.getFlexDirection();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int dividerLeft, dividerRight;
            // In RTL the bar starts at the child's right margin edge and runs right. Otherwise it
            // ends at the left margin edge, one divider width wide.
            if (flexboxLayoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                dividerLeft = child.getRight() + layoutParams.rightMargin;
                dividerRight = dividerLeft + mDivider.getIntrinsicWidth();
            } else {
                dividerRight = child.getLeft() - layoutParams.leftMargin;
                dividerLeft = dividerRight - mDivider.getIntrinsicWidth();
            }

            int top, bottom;
            if (flexboxLayoutManager.isMainAxisDirectionHorizontal()) {
                // main direction is horizontal
                top = child.getTop() - layoutParams.topMargin;
                bottom = child.getBottom() + layoutParams.bottomMargin;
            } else {
                // main direction is vertical
                if (flexDirection == FlexDirection.COLUMN_REVERSE) {
                    bottom = child.getBottom() + layoutParams.bottomMargin;
                    bottom = Math.min(bottom + mDivider.getIntrinsicHeight(), dividerBottom);
                    top = child.getTop() - layoutParams.topMargin;
                } else {
                    top = Math.max(child.getTop() - layoutParams.topMargin - mDivider
                                    .getIntrinsicHeight(),
                            dividerTop);
                    bottom = child.getBottom() + layoutParams.bottomMargin;
                }
            }
            mDivider.setBounds(dividerLeft, top, dividerRight, bottom);
            mDivider.draw(canvas);
        }
    }

    /**
     * Returns whether the item starts a flex line.
     *
     * @param childPosition the position of the item in an adapter
     * @param flexLines     the list of {@link FlexLine}
     * @param manager       the {@link FlexboxLayoutManager} to which this is applied
     * @return True if the item is the leading item, otherwise false
     */
    public final boolean isLeadingItem(int childPosition, List<FlexLine> flexLines, FlexboxLayoutManager manager) {
        // First test: the item is the first index of the manager's internal line that contains it.
        int firstRowIndex = flexLineIndexOf(manager, childPosition);
        if (firstRowIndex != -1 && firstRowIndex < manager.getFlexLinesInternal().size()
                && ((FlexLine) manager.getFlexLinesInternal().get(firstRowIndex)).getFirstIndex() == childPosition) {
            return true;
        }
        // Position 0 counts as leading even before any lines exist.
        if (childPosition == 0) {
            return true;
        }
        // Covers an item that is in no line yet. If the line that getFromEnd(flexLines, 1) returns
        // starts at 5 with 3 items, it ends at 7, so position 8 is leading. The size check keeps
        // an empty list from reaching getFromEnd.
        if (flexLines.size() != 0 && lastIndexOf((FlexLine) ListUtils.getFromEnd(flexLines, 1)) == childPosition - 1) {
            return true;
        }
        return false;
    }

    /** The index of the flex line holding the item at childPosition, or -1 when none does. */
    private static int flexLineIndexOf(FlexboxLayoutManager manager, int childPosition) {
        List<FlexLine> lines = manager.getFlexLinesInternal();
        // Linear scan in which the first match wins. Each line covers the inclusive range from
        // getFirstIndex to lastIndexOf.
        for (int i = 0; i < lines.size(); i++) {
            if (childPosition >= lines.get(i).getFirstIndex() && childPosition <= lastIndexOf(lines.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The adapter position of the line's last item; its count includes gone items. */
    private static int lastIndexOf(FlexLine line) {
        // First index 5 with 3 items gives 7.
        return line.getFirstIndex() + line.getItemCount() - 1;
    }

    public final boolean hasHorizontalDivider() {
        // True for SHOW_DIVIDER_HORIZONTAL and SHOW_DIVIDER_MIDDLE, because both have bit 0x01
        // set.
        return (mDividerFlags & SHOW_DIVIDER_HORIZONTAL) > 0;
    }

    public final boolean hasVerticalDivider() {
        return (mDividerFlags & SHOW_DIVIDER_VERTICAL) > 0;
    }

    public final void applyTrailingOffsets(Rect outRect, int childPosition, FlexboxLayoutManager manager, List<FlexLine> flexLines) {
        if (flexLines.size() == 0) {
            return;
        }

        int rowIndex = flexLineIndexOf(manager, childPosition);
        if (rowIndex == 0) {
            return;
        }
        // On a horizontal main axis lines stack vertically, so the divider's height goes on top.
        // Otherwise lines sit side by side and its width goes on the left, or on the right in RTL.
        // In that case, with no vertical divider, outRect is left as it was.
        if (manager.isMainAxisDirectionHorizontal()) {
            if (hasHorizontalDivider()) {
                outRect.top = mDivider.getIntrinsicHeight();
                outRect.bottom = 0;
            } else {
                outRect.top = 0;
                outRect.bottom = 0;
            }
        } else {
            if (hasVerticalDivider()) {
                if (manager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    outRect.right = mDivider.getIntrinsicWidth();
                    outRect.left = 0;
                } else {
                    outRect.left = mDivider.getIntrinsicWidth();
                    outRect.right = 0;
                }
            }
        }
    }

    public final void applyLeadingOffsets(Rect outRect, int childPosition, FlexboxLayoutManager manager, List<FlexLine> flexLines, int flexDirection) {
        // Items that start a line get no main-axis inset, so no divider appears before the first
        // item of a line.
        if (isLeadingItem(childPosition, flexLines, manager)) {
            return;
        }

        // On a horizontal main axis items in a line sit side by side, so the divider's width goes
        // left (right in RTL). Otherwise it is the divider's height on top (bottom in
        // COLUMN_REVERSE). Each branch zeroes the opposite side.
        if (manager.isMainAxisDirectionHorizontal()) {
            if (hasVerticalDivider()) {
                if (manager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    outRect.right = mDivider.getIntrinsicWidth();
                    outRect.left = 0;
                } else {
                    outRect.left = mDivider.getIntrinsicWidth();
                    outRect.right = 0;
                }
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }
        } else {
            if (hasHorizontalDivider()) {
                if (flexDirection == FlexDirection.COLUMN_REVERSE) {
                    outRect.bottom = mDivider.getIntrinsicHeight();
                    outRect.top = 0;
                } else {
                    outRect.top = mDivider.getIntrinsicHeight();
                    outRect.bottom = 0;
                }
            } else {
                outRect.top = 0;
                outRect.bottom = 0;
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 returns before outRect is touched, so the first adapter item never gets an
        // inset here.
        int childPosition = parent.getChildAdapterPosition(view);
        if (childPosition == 0) {
            return;
        }

        // With neither flag set, all four sides are zeroed and nothing else runs.
        if (!hasHorizontalDivider() && !hasVerticalDivider()) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        FlexboxLayoutManager manager = (FlexboxLayoutManager) parent.getLayoutManager();
        // The helpers receive this public line list, while flexLineIndexOf and the first test of
        // isLeadingItem read getFlexLinesInternal.
        List<FlexLine> flexLines = manager.getFlexLines();
        int flexDirection = manager.getFlexDirection();

        // The two steps write different sides. On a horizontal main axis, leading sets left and
        // right while trailing sets top and bottom; on a vertical one this is swapped. So neither
        // step overwrites the other.
        applyLeadingOffsets(outRect, childPosition, manager, flexLines, flexDirection);
        applyTrailingOffsets(outRect, childPosition, manager, flexLines);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Horizontal bars are painted first and vertical bars on top of them; each method returns
        // at once if its flag is off.
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    /**
     * Set a drawable to be rendered into divider. This will take precedence over a drawable
     * optionally defined by theme.
     *
     * @param drawable {@link android.graphics.drawable.Drawable} to use in drawing divider
     */
    public void setDrawable(Drawable drawable) {
        // A null is logged through ErrorUtils and ignored, so the previous drawable stays in use.
        if (drawable == null) {
            ErrorUtils.log("Drawable cannot be null.");
            return;
        }
        mDivider = drawable;
    }

    /**
     * Set orientation of divider. By default, this will be
     * {@link #SHOW_DIVIDER_MIDDLE}
     *
     * @param dividerFlags flags for the dividers to be rendered, one or more of the
     *                     following:
     *                     <ul>
     *                     <li>{@link #SHOW_DIVIDER_HORIZONTAL}</li>
     *                     <li>{@link #SHOW_DIVIDER_VERTICAL}</li>
     *                     <li>{@link #SHOW_DIVIDER_MIDDLE}</li>
     *                     </ul>
     */
    public void setOrientation(int dividerFlags) {
        // Only bits 0x01 and 0x02 of this value are ever read, by hasHorizontalDivider and
        // hasVerticalDivider.
        this.mDividerFlags = dividerFlags;
    }
}
