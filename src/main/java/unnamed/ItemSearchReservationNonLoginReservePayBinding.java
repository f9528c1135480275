package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_search_reservation_non_login_reserve_pay: finds its views by id.
 */
public class ItemSearchReservationNonLoginReservePayBinding extends CreditCardPaymentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.h, 1);
        sViewsWithIds.put(R.id.r, 2);
        sViewsWithIds.put(R.id.g, 3);
        sViewsWithIds.put(R.id.i, 4);
        sViewsWithIds.put(R.id.k, 5);
        sViewsWithIds.put(R.id.d, 6);
        sViewsWithIds.put(R.id.u, 7);
        sViewsWithIds.put(R.id.c, 8);
        sViewsWithIds.put(R.id.b, 9);
        sViewsWithIds.put(R.id.F, 10);
        sViewsWithIds.put(R.id.f, 11);
        sViewsWithIds.put(R.id.A, 12);
        sViewsWithIds.put(R.id.C, 13);
        sViewsWithIds.put(R.id.B, 14);
        sViewsWithIds.put(R.id.E, 15);
        sViewsWithIds.put(R.id.m, 16);
        sViewsWithIds.put(R.id.s, 17);
        sViewsWithIds.put(R.id.o, 18);
        sViewsWithIds.put(R.id.n, 19);
        sViewsWithIds.put(R.id.q, 20);
        sViewsWithIds.put(R.id.j, 21);
        sViewsWithIds.put(R.id.p, 22);
        sViewsWithIds.put(R.id.t, 23);
        sViewsWithIds.put(R.id.e, 24);
        sViewsWithIds.put(R.id.x, 25);
    }

    private long mDirtyFlags = -1;

    public ItemSearchReservationNonLoginReservePayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ItemSearchReservationNonLoginReservePayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatEditText) bindings[3], (AppCompatTextView) bindings[4], (AppCompatEditText) bindings[5], (AppCompatImageView) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13], (View) bindings[14], (View) bindings[15], (View) bindings[16], (AppCompatTextView) bindings[17], (View) bindings[18], (View) bindings[19], (View) bindings[20], (View) bindings[21], (View) bindings[22], (AppCompatTextView) bindings[23], (View) bindings[24], (AppCompatImageView) bindings[25]);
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
