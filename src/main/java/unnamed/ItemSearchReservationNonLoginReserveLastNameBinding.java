package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_search_reservation_non_login_reserve_last_name: finds its views by id.
 */
public class ItemSearchReservationNonLoginReserveLastNameBinding extends NonLoginLastNameBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.firstNameInput, 1);
        sViewsWithIds.put(R.id.lastNameInput, 2);
        sViewsWithIds.put(R.id.firstPinYinInput, 3);
        sViewsWithIds.put(R.id.lastPinYinInput, 4);
        sViewsWithIds.put(R.id.firstNameClear, 5);
        sViewsWithIds.put(R.id.lastNameClear, 6);
        sViewsWithIds.put(R.id.firstPinYinClear, 7);
        sViewsWithIds.put(R.id.lastPinYinClear, 8);
    }

    private long mDirtyFlags = -1;

    public ItemSearchReservationNonLoginReserveLastNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemSearchReservationNonLoginReserveLastNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[2], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
