/*
 * Data binding for the points-activity empty state, whose button forwards clicks to the view
 * model's onSearch. dirtyFlags records pending work: bit 1 is set by setViewModel and bit 2 by
 * invalidateAll, and executeBindings takes and clears them under the object's lock. Only bit 2
 * changes a view, by attaching the click listener; the view model is read at click time instead.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.pa.PointsActivityViewModel;

import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PointsActivityBinding extends ItemPaEmptyBinding implements ClickHandler.Listener {

    @Nullable
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Positions in the four-view array from mapBindings; the constructor reads the root from 0
        // and the button from 1.
        viewsWithIds.put(R.id.emptyImage, 2);
        viewsWithIds.put(R.id.emptyText, 3);
    }

    public PointsActivityBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Flags of 1 alone, from setViewModel, rebind nothing; 2 or 3 reattach the listener.
        if ((flags & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so no change ever needs a rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable PointsActivityViewModel pointsActivityViewModel) {
        this.viewModel = pointsActivityViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        // A value of another type throws ClassCastException here.
        setViewModel((PointsActivityViewModel) obj);
        return true;
    }

    public PointsActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (MaterialButton) objArr[1], (AppCompatImageView) objArr[2], (ConstraintLayout) objArr[0], (AppCompatTextView) objArr[3]);
        // All bits are set first; invalidateAll below then leaves only bit 2.
        this.dirtyFlags = -1L;
        // Clears the binding tags once the views are mapped.
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        PointsActivityViewModel pointsActivityViewModel = this.viewModel;
        if (pointsActivityViewModel != null) {
            // A click before setViewModel, or with a null view model, does nothing.
            pointsActivityViewModel.onSearch();
        }
    }
}
