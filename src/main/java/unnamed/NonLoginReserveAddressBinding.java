package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.login.SafeFocusEditText;

/**
 * Binding for item_search_reservation_non_login_reserve_address.
 */
public abstract class NonLoginReserveAddressBinding extends ViewDataBinding {
    @NonNull
    public final View addressBackground;

    @NonNull
    public final AppCompatImageView addressClearImage;

    @NonNull
    public final View addressDivider;

    @NonNull
    public final AppCompatEditText addressEdit;

    @NonNull
    public final AppCompatImageView cityArrowImage;

    @NonNull
    public final AppCompatImageView cityClearImage;

    @NonNull
    public final ConstraintLayout cityContainer;

    @NonNull
    public final View cityDivider;

    @NonNull
    public final AppCompatEditText cityEdit;

    @NonNull
    public final LinearLayoutCompat cityEditLayout;

    @NonNull
    public final LinearLayoutCompat citySelectLayout;

    @NonNull
    public final AppCompatTextView cityText;

    @NonNull
    public final View countryDivider;

    @NonNull
    public final AppCompatTextView countryText;

    @NonNull
    public final AppCompatImageView postalCodeClearImage;

    @NonNull
    public final View postalDummyView;

    @NonNull
    public final SafeFocusEditText postalNewEdit;

    @NonNull
    public final AppCompatImageView stateArrowImage;

    @NonNull
    public final ConstraintLayout stateContainer;

    @NonNull
    public final AppCompatTextView stateEdit;

    @NonNull
    public final AppCompatTextView stateText;

    protected NonLoginReserveAddressBinding(Object bindingComponent, View root, int localFieldCount, View addressBackground, AppCompatImageView addressClearImage, View addressDivider, AppCompatEditText addressEdit, AppCompatImageView cityArrowImage, AppCompatImageView cityClearImage, ConstraintLayout cityContainer, View cityDivider, AppCompatEditText cityEdit, LinearLayoutCompat cityEditLayout, LinearLayoutCompat citySelectLayout, AppCompatTextView cityText, View countryDivider, AppCompatTextView countryText, AppCompatImageView postalCodeClearImage, View postalDummyView, SafeFocusEditText postalNewEdit, AppCompatImageView stateArrowImage, ConstraintLayout stateContainer, AppCompatTextView stateEdit, AppCompatTextView stateText) {
        super(bindingComponent, root, localFieldCount);
        this.addressBackground = addressBackground;
        this.addressClearImage = addressClearImage;
        this.addressDivider = addressDivider;
        this.addressEdit = addressEdit;
        this.cityArrowImage = cityArrowImage;
        this.cityClearImage = cityClearImage;
        this.cityContainer = cityContainer;
        this.cityDivider = cityDivider;
        this.cityEdit = cityEdit;
        this.cityEditLayout = cityEditLayout;
        this.citySelectLayout = citySelectLayout;
        this.cityText = cityText;
        this.countryDivider = countryDivider;
        this.countryText = countryText;
        this.postalCodeClearImage = postalCodeClearImage;
        this.postalDummyView = postalDummyView;
        this.postalNewEdit = postalNewEdit;
        this.stateArrowImage = stateArrowImage;
        this.stateContainer = stateContainer;
        this.stateEdit = stateEdit;
        this.stateText = stateText;
    }

    @NonNull
    public static NonLoginReserveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (NonLoginReserveAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_reservation_non_login_reserve_address, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NonLoginReserveAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NonLoginReserveAddressBinding bind(@NonNull View view) {
        return (NonLoginReserveAddressBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_reservation_non_login_reserve_address);
    }
}
