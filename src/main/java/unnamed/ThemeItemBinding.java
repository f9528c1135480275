/*
 * Binds a layout that has a root, an image and two text views but no bound values: setVariable
 * accepts every variable and executeBindings only clears the flags. The short constructor has
 * mapBindings collect the views into an array, and the long one passes them to the superclass.
 * dirtyFlags marks pending work. invalidateAll sets it and requests a rebind, and executeBindings
 * clears it, each under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.custom.TopRoundConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ThemeItemBinding extends FragmentDkThemeInfoBottomSheetDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    @NonNull
    public final TopRoundConstraintLayout rootLayout;

    static {
        // Maps each view id to its index in the array mapBindings fills; index 0 is taken by the
        // root layout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.close, 2);
        sparseIntArray.put(R.id.themeDesc, 3);
    }

    public ThemeItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count of 4 sizes that array: the root plus the three ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding step, so hasPendingBindings returns false
            // afterwards.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // requestRebind runs after the lock is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    public ThemeItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // views[2] goes to the superclass as the ImageView, then views[3] and views[1] as text
        // views, in the order its constructor takes them.
        super(dataBindingComponent, view, 0, (ImageView) views[2], (AppCompatTextView) views[3], (AppCompatTextView) views[1]);
        // -1 sets every bit until invalidateAll below replaces it with 1.
        this.dirtyFlags = -1L;
        TopRoundConstraintLayout topRoundConstraintLayout = (TopRoundConstraintLayout) views[0];
        this.rootLayout = topRoundConstraintLayout;
        topRoundConstraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
