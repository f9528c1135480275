/*
 * Data binding for a layout whose only bound view is a Space, with no variables and no observed
 * fields. The three-argument constructor stores the Space, clears its tag and calls invalidateAll,
 * which sets mDirtyFlags to 1 and requests a rebind. executeBindings then just resets the flags to
 * 0, and hasPendingBindings reports whether they are non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SpaceDataBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Space space;
    public long mDirtyFlags;

    public SpaceDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view from root, which the other constructor takes as the Space.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes under the lock so hasPendingBindings and executeBindings see a consistent
            // value.
            mDirtyFlags = 1;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SpaceDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.space = (Space) bindings[0];
        this.space.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
