package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.profile.AddressItemViewModel;
import cn.syvizo.android.hhonors.core.profile.ProfileAddressScreenViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for item_profile_address.
 */
public abstract class ProfileAddressBinding extends ViewDataBinding {
    @NonNull
    public final View address1DividerView;

    @NonNull
    public final AppCompatEditText addressLine1Edit;

    @NonNull
    public final Barrier addressBarrier;

    @NonNull
    public final AppCompatTextView addressLine1Text;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialCardView addressLine1Layout;

    @NonNull
    public final AppCompatImageView countryLayout;

    @NonNull
    public final Barrier cityBarrier;

    @NonNull
    public final ConstraintLayout cityContainer;

    @NonNull
    public final View cityDividerView;

    @NonNull
    public final AppCompatEditText cityEdit;

    @NonNull
    public final AppCompatTextView cityLabel;

    @NonNull
    public final AppCompatTextView cityValueText;

    @NonNull
    public final ConstraintLayout clEditContent;

    @NonNull
    public final AppCompatImageView stateLayout;

    @NonNull
    public final View countryDividerView;

    @NonNull
    public final AppCompatTextView stateValueText;

    @NonNull
    public final AppCompatCheckBox saveCheckBox;

    @NonNull
    public final View disPlayDividerView;

    @NonNull
    public final ConstraintLayout progressIndicator;

    @NonNull
    public final AppCompatCheckBox cancelCheckBox;

    @NonNull
    public final AppCompatTextView postalCodeText;

    @NonNull
    public final AppCompatEditText postalCodeEdit;

    @NonNull
    public final AppCompatCheckBox preferredCheckBox;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final AppCompatImageView stateDropdown;

    @NonNull
    public final ConstraintLayout stateRow;

    @NonNull
    public final View stateLabel;

    @NonNull
    public final AppCompatEditText stateEdit;

    @NonNull
    public final AppCompatTextView regionNameText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final com.google.android.material.card.MaterialCardView addressCard;

    @NonNull
    public final AppCompatCheckBox defaultCheckBox;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialButton chooseButton;

    @NonNull
    public final View addressLine1Field;

    @NonNull
    public final View postalCodeField;

    @NonNull
    public final View cityField;

    @NonNull
    public final View stateField;

    protected ProfileAddressBinding(Object bindingComponent, View root, int localFieldCount, View address1DividerView, AppCompatEditText addressLine1Edit, Barrier addressBarrier, AppCompatTextView addressLine1Text, MaterialButton cancelButton, MaterialCardView addressLine1Layout, AppCompatImageView countryLayout, Barrier cityBarrier, ConstraintLayout cityContainer, View cityDividerView, AppCompatEditText cityEdit, AppCompatTextView cityLabel, AppCompatTextView cityValueText, ConstraintLayout clEditContent, AppCompatImageView stateLayout, View countryDividerView, AppCompatTextView stateValueText, AppCompatCheckBox saveCheckBox, View disPlayDividerView, ConstraintLayout progressIndicator, AppCompatCheckBox cancelCheckBox, AppCompatTextView postalCodeText, AppCompatEditText postalCodeEdit, AppCompatCheckBox preferredCheckBox, MaterialButton saveButton, AppCompatImageView stateDropdown, ConstraintLayout stateRow, View stateLabel, AppCompatEditText stateEdit, AppCompatTextView regionNameText, ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.address1DividerView = address1DividerView;
        this.addressLine1Edit = addressLine1Edit;
        this.addressBarrier = addressBarrier;
        this.addressLine1Text = addressLine1Text;
        this.cancelButton = cancelButton;
        this.addressLine1Layout = addressLine1Layout;
        this.countryLayout = countryLayout;
        this.cityBarrier = cityBarrier;
        this.cityContainer = cityContainer;
        this.cityDividerView = cityDividerView;
        this.cityEdit = cityEdit;
        this.cityLabel = cityLabel;
        this.cityValueText = cityValueText;
        this.clEditContent = clEditContent;
        this.stateLayout = stateLayout;
        this.countryDividerView = countryDividerView;
        this.stateValueText = stateValueText;
        this.saveCheckBox = saveCheckBox;
        this.disPlayDividerView = disPlayDividerView;
        this.progressIndicator = progressIndicator;
        this.cancelCheckBox = cancelCheckBox;
        this.postalCodeText = postalCodeText;
        this.postalCodeEdit = postalCodeEdit;
        this.preferredCheckBox = preferredCheckBox;
        this.saveButton = saveButton;
        this.stateDropdown = stateDropdown;
        this.stateRow = stateRow;
        this.stateLabel = stateLabel;
        this.stateEdit = stateEdit;
        this.regionNameText = regionNameText;
        this.contentLayout = contentLayout;
        this.addressCard = root.findViewById(R.id.addressCard);
        this.defaultCheckBox = root.findViewById(R.id.defaultCheckBox);
        this.deleteButton = root.findViewById(R.id.deleteButton);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.chooseButton = root.findViewById(R.id.chooseButton);
        this.addressLine1Field = root.findViewById(R.id.addressLine1Field);
        this.postalCodeField = root.findViewById(R.id.postalCodeField);
        this.cityField = root.findViewById(R.id.cityField);
        this.stateField = root.findViewById(R.id.stateField);
    }

    @Nullable
    protected AddressItemViewModel mPresenter;

    @Nullable
    protected ProfileAddressScreenViewModel mViewModel;

    @Nullable
    protected Object mItemViewModel;

    public abstract void setPresenter(@Nullable AddressItemViewModel presenter);

    @Nullable
    public AddressItemViewModel getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable ProfileAddressScreenViewModel viewModel);

    @Nullable
    public ProfileAddressScreenViewModel getViewModel() {
        return mViewModel;
    }

    public void setItemViewModel(@Nullable Object itemViewModel) {
        this.mItemViewModel = itemViewModel;
        notifyPropertyChanged(BR.itemViewModel);
    }

    @Nullable
    public Object getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ProfileAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ProfileAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_address, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileAddressBinding bind(@NonNull View view) {
        return (ProfileAddressBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_profile_address);
    }
}
