/*
 * Data-binding class that shows one stay transaction in three text views: description, base points
 * and bonus points. setItem stores the item, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock. When either
 * bit is set, it reads the item and writes the formatted point labels and the description to the
 * views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.db.GuestPointActivityStayTransactionItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GuestPointStayItemBinding extends GuestPointStayItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit 1 marks a new item and bit 2 a full invalidation. The constructor's invalidateAll
     * replaces the initial -1 with 2, so the first executeBindings writes the views.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The guidelines carry ids but no bindings; they land at slots 4 and 5 of the six-slot
        // array from mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.guideline1, 4);
        sparseIntArray.put(R.id.guideline2, 5);
    }

    public GuestPointStayItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slots come from mapBindings: 0 is the root layout, 1 the description, 2 base points and
        // 3 bonus points.
        super(dataBindingComponent, view, 0, (AppCompatTextView) mapBindings[2], (AppCompatTextView) mapBindings[3],
                (AppCompatTextView) mapBindings[1], (Guideline) mapBindings[4], (Guideline) mapBindings[5]);
        this.basePointsText.setTag(null);
        this.bonusPointsText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long basePoints;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            basePoints = 0L;
            this.mDirtyFlags = 0L;
        }
        GuestPointActivityStayTransactionItem item = this.mItem;
        // Masks the two known bits. For example, after setItem on a bound view the flags are 1,
        // and 1 & 3 = 1, so the views are refreshed.
        long itemDirtyFlags = dirtyFlags & 3L;
        String description = null;
        String basePointsLabel = null;
        String bonusPointsLabel;
        if (itemDirtyFlags != 0L) {
            long bonusPoints;
            // A null item shows 0 for both point counts and a null description.
            if (item != null) {
                basePoints = item.getBasePoints();
                description = item.getDescription();
                bonusPoints = item.getBonusPoints();
            } else {
                bonusPoints = 0L;
            }
            // Both counts are formatted by SensitiveDataMasker.getMemberNumberLabel using the root
            // view's context.
            basePointsLabel = SensitiveDataMasker.getMemberNumberLabel(getRoot().getContext(), basePoints);
            bonusPointsLabel = SensitiveDataMasker.getMemberNumberLabel(getRoot().getContext(), bonusPoints);
        } else {
            bonusPointsLabel = null;
        }

        if (itemDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.basePointsText, basePointsLabel);
            TextViewBindingAdapter.setText(this.bonusPointsText, bonusPointsLabel);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            boolean pending = true;
            if (dirtyFlags == 0L) {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bit 1; 2 & 3 is still nonzero, so the next pass
            // rebinds everything.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public void setItem(@Nullable GuestPointActivityStayTransactionItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }

        this.notifyPropertyChanged(BR.ITEM);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only BR.ITEM is accepted and its value is cast, so a value of another type throws
        // ClassCastException. Any other id returns false.
        if (BR.ITEM == variableId) {
            this.setItem((GuestPointActivityStayTransactionItem) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public GuestPointStayItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }
}
