/*
 * Data binding for a bottom sheet holding a title, a close image, a description, a checkbox, an
 * error code field and a confirm button. It maps those views by id and hands them to
 * FragmentDkTestQaTeamBottomSheetBinding. The layout binds no variables or observed fields, so
 * mDirtyFlags only records whether a rebind was requested. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it, each under a
 * lock on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.custom.TopRoundConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UnlockFormBinding extends FragmentDkTestQaTeamBottomSheetBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final TopRoundConstraintLayout mboundView0;

    static {
        // Maps each view id to its slot in the array built by mapBindings, with slot 0 for the
        // root; for example R.id.close maps to 2, which the constructor casts to ImageView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.close, 2);
        sparseIntArray.put(R.id.unlockDesc, 3);
        sparseIntArray.put(R.id.unlockCheckbox, 4);
        sparseIntArray.put(R.id.unlockErrorCode, 5);
        sparseIntArray.put(R.id.confirmBtn, 6);
    }

    public UnlockFormBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // There are 7 slots: the root plus six views with ids. sIncludes is null because the
        // layout includes no other layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public UnlockFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass takes the views in its own order: close (2), confirmBtn (6), title (1),
        // checkbox (4), description (3), error code (5). It also passes 0 as the count of observed
        // fields.
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (TextView) objArr[6], (AppCompatTextView) objArr[1], (AppCompatCheckBox) objArr[4], (AppCompatTextView) objArr[3], (EditText) objArr[5]);
        this.mDirtyFlags = -1L;
        TopRoundConstraintLayout topRoundConstraintLayout = (TopRoundConstraintLayout) objArr[0];
        this.mboundView0 = topRoundConstraintLayout;
        topRoundConstraintLayout.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
