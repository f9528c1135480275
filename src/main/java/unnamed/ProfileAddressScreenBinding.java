/*
 * Binds the profile address screen: its button is shown only when the view model's single-address
 * LiveData is true and its progress LiveData is false. dirtyFlags records what changed: bit 1 for
 * the first LiveData, bit 2 for the second, bit 4 for the view model and bit 8 for a full
 * invalidation. Setters and LiveData callbacks set these bits under the instance lock and request
 * a rebind. executeBindings then takes and clears all bits in one step before it reads any values.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.profile.ProfileAddressScreenViewModel;

import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;

public class ProfileAddressScreenBinding extends FragmentProfileAddressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.toolBar, 2);
        sparseIntArray.put(R.id.appBarContainer, 3);
        sparseIntArray.put(R.id.backButton, 4);
        sparseIntArray.put(R.id.title, 5);
        sparseIntArray.put(R.id.scroller, 6);
        sparseIntArray.put(R.id.contentLayout, 7);
        sparseIntArray.put(R.id.containerLayout, 8);
        sparseIntArray.put(R.id.loadingView, 9);
    }

    public ProfileAddressScreenBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills 10 slots: slot 0 is the root LinearLayout, slot 1 is passed on as the
        // button, and slots 2-9 come from VIEWS_WITH_IDS.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    public ProfileAddressScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 gives two observable slots, matching the registration indexes 0 and 1 used in
        // executeBindings.
        super(dataBindingComponent, view, 2, (AppCompatButton) objArr[1], (ConstraintLayout) objArr[3], (AppCompatImageView) objArr[4], (LinearLayout) objArr[8], (LinearLayout) objArr[7], (LoadingView) objArr[9], (ScrollView) objArr[6], (AppCompatTextView) objArr[5], (AppBarLayout) objArr[2]);
        // invalidateAll below replaces this value with the full-rebind bit.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final boolean onChangeFlagLiveData(MutableLiveData<Boolean> mutableLiveData, int i) {
        // Only whole-value changes (BR._all) mark the binding dirty; other property ids are
        // ignored.
        if (i != BR._all) {
            return false;
        }
        synchronized (this)
        {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSecondLiveData(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this)
        {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        LiveData liveData;
        LiveData liveData2;
        boolean z;
        boolean z2;
        long j;
        synchronized (this)
        {
            // Flags are taken and cleared under the lock, so a change that arrives during the
            // update sets new bits for the next pass and is not lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfileAddressScreenViewModel profileAddressScreenViewModel = this.viewModel;
        // Any of bits 1, 2, 4 or 8 means the button visibility must be recomputed.
        long j2 = j & 15;
        boolean z3 = false;
        if (j2 != 0) {
            if (profileAddressScreenViewModel != null) {
                liveData2 = profileAddressScreenViewModel.getSingleAddress();
            } else {
                liveData2 = null;
            }
            // Slot 0 observes this LiveData so that its changes reach onChangeFlagLiveData; null
            // clears the previous registration.
            updateLiveDataRegistration(0, liveData2);
            if (liveData2 != null) {
                // safeUnbox turns a null value into false.
                z = ViewDataBinding.safeUnbox((Boolean) liveData2.getValue());
            } else {
                z = false;
            }
            if (j2 != 0) {
                // Bit 32 gates the block below, so the progress LiveData is read and observed only
                // while the single-address value is true.
                j |= z ? 32L : 16L;
            }
        } else {
            z = false;
        }
        long j3 = j & 32;
        if (j3 != 0) {
            if (profileAddressScreenViewModel != null) {
                liveData = profileAddressScreenViewModel.getProgressVisible();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(1, liveData);
            if (liveData != null) {
                z2 = ViewDataBinding.safeUnbox((Boolean) liveData.getValue());
            } else {
                z2 = false;
            }
            z3 = !z2;
        }
        // Example: single-address true with progress false gives z4 true and VISIBLE (0);
        // single-address false, or progress true, gives GONE (8).
        boolean z4 = (z && (j & 15) != 0) ? z3 : false;
        if ((15 & j) != 0) {
            if (j2 != 0) {
                j |= z4 ? 128L : 64L;
            }
            this.button.setVisibility(z4 ? 0 : 8);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this)
        {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed in: bit 8 alone falls inside mask 15, so executeBindings
            // recomputes everything.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot numbers match updateLiveDataRegistration: 0 is the single-address LiveData and 1 is
        // the progress LiveData.
        if (i == 0) {
            return onChangeFlagLiveData((MutableLiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeSecondLiveData((MutableLiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((ProfileAddressScreenViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ProfileAddressScreenViewModel profileAddressScreenViewModel) {
        this.viewModel = profileAddressScreenViewModel;
        synchronized (this) {
            // Bit 4 makes executeBindings fetch both LiveData again from the new view model.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
