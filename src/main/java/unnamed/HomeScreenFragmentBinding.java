/*
 * Concrete data binding for the home screen layout. A static table maps seven view ids to slots,
 * mapBindings fills an array of eight views from the root, and the constructor casts those views
 * by slot and hands them to HomeScreenBinding. executeBindings does nothing beyond clearing the
 * dirty flags, and setViewModel only stores the reference. dirtyFlags is read and written under
 * the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.custom.CoreTabLayout;
import cn.syvizo.android.hhonors.home.HomeScreenViewModel;

import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeScreenFragmentBinding extends HomeScreenBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Non-zero means a rebind is pending.
     */
    public long dirtyFlags;

    public HomeScreenFragmentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots: index 0 holds the root layout and indexes 1 to 7 the views listed in
        // viewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work done, so hasPendingBindings reports false until
            // invalidateAll runs again.
            this.dirtyFlags = 0L;
        }
    }

    static {
        includes = null;
        // Each id's number is its slot in the bindings array that the second constructor reads
        // from.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline, 1);
        viewsWithIds.put(R.id.viewpager2, 2);
        viewsWithIds.put(R.id.tabs, 3);
        viewsWithIds.put(R.id.login, 4);
        viewsWithIds.put(R.id.greeting, 5);
        viewsWithIds.put(R.id.search, 6);
        viewsWithIds.put(R.id.posIndicators, 7);
    }

    public HomeScreenFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast must match the slot numbers above; for example, slot 5 is the greeting text
        // and slot 0 the root ConstraintLayout.
        super(dataBindingComponent, view, 0, (AppCompatTextView) bindings[5], (Guideline) bindings[1], (AppCompatTextView) bindings[4], (LinearLayoutCompat) bindings[7], (ConstraintLayout) bindings[0], (MaterialButton) bindings[6], (CoreTabLayout) bindings[3], (ViewPager2) bindings[2]);
        // Set to all ones first, then invalidateAll narrows it to 2 and requests the first rebind.
        this.dirtyFlags = -1L;
        // Clears the root layout's tag before setRootTag tags the view for this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only the viewModel variable id is accepted; any other id returns false to tell the
        // caller nothing was set.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((HomeScreenViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable HomeScreenViewModel homeScreenViewModel) {
        // Stores the model without touching dirtyFlags or requesting a rebind.
        this.viewModel = homeScreenViewModel;
    }
}
