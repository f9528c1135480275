/*
 * Data binding for a sort layout with nearest, ascending, descending and brand options, and with
 * no variables to bind. mapBindings fills an 11-slot array, with slot 0 the root frame and slots 1
 * to 10 the views keyed in viewIdMap, and the main constructor passes those slots to the
 * superclass. dirtyFlags tracks pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SortItemBinding extends SortLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    @NonNull
    public final FrameLayout rootLayout;

    static {
        // Slot numbers here must match the casts in the constructor; for example,
        // ascendingCheckedImage at slot 4 is cast to ImageView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.nearestCheckedImage, 1);
        viewIdMap.put(R.id.nearestText, 2);
        viewIdMap.put(R.id.nearestLine, 3);
        viewIdMap.put(R.id.ascendingCheckedImage, 4);
        viewIdMap.put(R.id.ascendingText, 5);
        viewIdMap.put(R.id.descendingCheckedImage, 6);
        viewIdMap.put(R.id.descendingText, 7);
        viewIdMap.put(R.id.brandLayout, 8);
        viewIdMap.put(R.id.brandCheckedImage, 9);
        viewIdMap.put(R.id.brandText, 10);
    }

    public SortItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from slot order, so each slot is picked by number,
        // not by position.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (AppCompatTextView) bindings[5], (ImageView) bindings[9], (LinearLayoutCompat) bindings[8], (AppCompatTextView) bindings[10], (ImageView) bindings[6], (AppCompatTextView) bindings[7], (ImageView) bindings[1], (View) bindings[3], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks the binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    public SortItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten views mapped in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
}
