/*
 * Binds the guest-list activity layout to typed view fields through Android data binding, with no
 * bound variables. The constructor maps seven views from the root, casts them into the superclass
 * fields and marks the binding dirty so a rebind is requested. Pending state is one flag word
 * guarded by the instance lock, and executeBindings only clears it.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;

import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.Nullable;

public class ActivityGuestListBindingImpl extends ActivityGuestListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Non-zero while a rebind is pending.
    public long mDirtyFlags = -1L;

    static {
        // Each id's value is the index in the mapped array that the constructor casts from; index
        // 0 is the root, which needs no id entry.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.appBarContainer, 2);
        sViewsWithIds.put(R.id.up, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.save, 5);
        sViewsWithIds.put(R.id.guestRv, 6);
    }

    public ActivityGuestListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // The array size of 7 covers the root at index 0 plus the six ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
            includes, sViewsWithIds));
    }

    public ActivityGuestListBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2],
                (AppBarLayout) bindings[1],
                (RecyclerView) bindings[6],
                (AppCompatTextView) bindings[5],
                (LinearLayout) bindings[0],
                (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[3]
        );
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit; any non-zero value makes hasPendingBindings report true
            // until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, running only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }
}
