/*
 * Data binding for a layout with a title and three policy sections, service fee, cancellation and
 * guarantee, each made of a group, a title, a text and a divider. The static table gives each view
 * ID its slot in the array of bound views. The two-argument constructor fills 14 slots from the
 * root view, then passes them to the superclass and keeps slot 0 as the root layout. The binding
 * has no variables or observed fields, so its state is only a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;

public class PolicySectionsBinding extends BaseDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 13 are given here, and slot 0 is left for the root layout.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIdIndex.put(R.id.title, 1);
        viewIdIndex.put(R.id.serviceFeePolicyGroup, 2);
        viewIdIndex.put(R.id.serviceFeePolicyTitle, 3);
        viewIdIndex.put(R.id.serviceFeePolicyText, 4);
        viewIdIndex.put(R.id.serviceFeePolicyDivider, 5);
        viewIdIndex.put(R.id.cancelPolicyGroup, 6);
        viewIdIndex.put(R.id.cancelPolicyTitle, 7);
        viewIdIndex.put(R.id.cancelPolicyText, 8);
        viewIdIndex.put(R.id.cancelPolicyDivider, 9);
        viewIdIndex.put(R.id.guaranteePolicyGroup, 10);
        viewIdIndex.put(R.id.guaranteePolicyTitle, 11);
        viewIdIndex.put(R.id.guaranteePolicyText, 12);
        viewIdIndex.put(R.id.guaranteePolicyDivider, 13);
    }

    public PolicySectionsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The arguments run in alphabetical order of the ID names, not in slot order. Each index
        // must match the table above, for example cancelPolicyDivider is slot 9 and title is slot
        // 1.
        super(dataBindingComponent, view, 0, (View) objArr[9], (Group) objArr[6], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[7], (View) objArr[13], (Group) objArr[10], (AppCompatTextView) objArr[12], (AppCompatTextView) objArr[11], (View) objArr[5], (Group) objArr[2], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[3], (TextView) objArr[1]);
        // All bits are set until invalidateAll, a few lines down, narrows the value to 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        // The root's tag is cleared first, and setRootTag then tags it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means any dirty bit is still set, whether after construction or after
            // invalidateAll, until executeBindings runs.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, but requestRebind is called after the lock is
            // released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object obj, int i) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Only clears the dirty flag: with no variables, there are no view values to update.
            this.dirtyFlags = 0;
        }
    }

    public PolicySectionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 IDs in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdIndex));
    }
}
