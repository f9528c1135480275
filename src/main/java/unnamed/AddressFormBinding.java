/*
 * Binds the address form layout into typed view fields and has no data variables to apply. The
 * static map gives each view ID a slot from 1 to 21 in the array that mapBindings fills, and slot
 * 0 holds the root FrameLayout. The two-argument constructor builds that array and hands it to the
 * main constructor, which casts each slot to the view type the superclass takes. Only dirty-flag
 * bookkeeping runs afterwards: executeBindings clears the flags, setVariable accepts and ignores
 * everything, and onFieldChange reports no change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.login.SafeFocusEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddressFormBinding extends NonLoginReserveAddressBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Nonzero means a rebind is pending, as hasPendingBindings reports; starts at -1, is set to 1
     * by invalidateAll and is cleared by executeBindings.
     */
    public long mDirtyFlags;

    static {
        AddressFormBinding.VIEW_ID_MAP.put(R.id.addressBackground, 1);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.countryText, 2);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.countryDivider, 3);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.stateContainer, 4);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.stateText, 5);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.stateArrowImage, 6);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.stateEdit, 7);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.cityContainer, 8);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.citySelectLayout, 9);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.cityText, 10);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.cityArrowImage, 11);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.cityEditLayout, 12);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.cityEdit, 13);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.cityClearImage, 14);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.cityDivider, 15);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.addressEdit, 16);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.addressClearImage, 17);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.addressDivider, 18);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.postalNewEdit, 19);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.postalCodeClearImage, 20);
        AddressFormBinding.VIEW_ID_MAP.put(R.id.postalDummyView, 21);
    }

    public AddressFormBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Arguments follow the superclass parameter order, not slot order; for example slot 17,
        // the address clear image, is passed second.
        super(dataBindingComponent, view, 0, (View) array[1], (AppCompatImageView) array[17], (View) array[18], (AppCompatEditText) array[16], (AppCompatImageView) array[11], (AppCompatImageView) array[14], (ConstraintLayout) array[8], (View) array[15], (AppCompatEditText) array[13], (LinearLayoutCompat) array[12], (LinearLayoutCompat) array[9], (AppCompatTextView) array[10], (View) array[3], (AppCompatTextView) array[2], (AppCompatImageView) array[20], (View) array[21], (SafeFocusEditText) array[19], (AppCompatImageView) array[6], (ConstraintLayout) array[4], (AppCompatTextView) array[7], (AppCompatTextView) array[5]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (FrameLayout) array[0]).setTag((Object) null);
        this.setRootTag(view);
        // Marks everything dirty and requests a rebind, so executeBindings runs once after
        // construction.
        this.invalidateAll();
    }

    public AddressFormBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 22 slots are the root plus the 21 mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 22, AddressFormBinding.INCLUDES, AddressFormBinding.VIEW_ID_MAP));
    }

    @Override
    public void executeBindings() {
        // Same lock as hasPendingBindings and invalidateAll, so flag reads and writes never
        // interleave; with no variables, clearing the flags is the whole binding pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables to track separately.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Any variable id and value is reported as accepted and then ignored.
        return true;
    }
}
