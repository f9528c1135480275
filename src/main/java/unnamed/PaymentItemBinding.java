package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod;
import cn.syvizo.android.hhonors.core.profile.PaymentScreenViewModel;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for item_payment_method.
 */
public abstract class PaymentItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatTextView cardNumberText;

    @NonNull
    public final AppCompatCheckBox preferredCheckBox;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView expireDateText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatImageView cardIcon;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatCheckBox selectedCheckBox;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final View deleteBox;

    @NonNull
    public final AppCompatTextView detailText;

    protected PaymentItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView, AppCompatTextView cardNumberText, AppCompatCheckBox preferredCheckBox, View divider, AppCompatTextView expireDateText, AppCompatTextView labelText, AppCompatImageView cardIcon, AppCompatTextView errorText, AppCompatCheckBox selectedCheckBox) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.cardNumberText = cardNumberText;
        this.preferredCheckBox = preferredCheckBox;
        this.divider = divider;
        this.expireDateText = expireDateText;
        this.labelText = labelText;
        this.cardIcon = cardIcon;
        this.errorText = errorText;
        this.selectedCheckBox = selectedCheckBox;
        this.card = root.findViewById(R.id.card);
        this.checkBox = root.findViewById(R.id.checkBox);
        this.deleteBox = root.findViewById(R.id.deleteBox);
        this.detailText = root.findViewById(R.id.detailText);
    }

    @Nullable
    protected GuestPaymentMethod mPaymentMethod;

    @Nullable
    protected PaymentScreenViewModel mViewModel;

    @Nullable
    protected Integer mSelectedId;

    @Nullable
    protected Integer mPosition;

    @Nullable
    protected Boolean mDividerVisible;

    @Nullable
    protected Object mItemCount;

    @Nullable
    protected Object mModel;

    @Nullable
    protected Object mChooseMode;

    public abstract void setPaymentMethod(@Nullable GuestPaymentMethod paymentMethod);

    @Nullable
    public GuestPaymentMethod getPaymentMethod() {
        return mPaymentMethod;
    }

    public abstract void setViewModel(@Nullable PaymentScreenViewModel viewModel);

    @Nullable
    public PaymentScreenViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setSelectedId(@Nullable Integer selectedId);

    @Nullable
    public Integer getSelectedId() {
        return mSelectedId;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setDividerVisible(@Nullable Boolean dividerVisible);

    @Nullable
    public Boolean getDividerVisible() {
        return mDividerVisible;
    }

    public void setItemCount(@Nullable Object itemCount) {
        this.mItemCount = itemCount;
        notifyPropertyChanged(BR.itemCount);
    }

    @Nullable
    public Object getItemCount() {
        return mItemCount;
    }

    /** The row's payment method, as the adapter sets it. */
    public void setModel(@Nullable Object model) {
        this.mModel = model;
        notifyPropertyChanged(BR.model);
        setPaymentMethod((GuestPaymentMethod) model);
    }

    @Nullable
    public Object getModel() {
        return mModel;
    }

    public void setChooseMode(@Nullable Object chooseMode) {
        this.mChooseMode = chooseMode;
        notifyPropertyChanged(BR.chooseMode);
    }

    @Nullable
    public Object getChooseMode() {
        return mChooseMode;
    }

    @NonNull
    public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (PaymentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_method, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentItemBinding bind(@NonNull View view) {
        return (PaymentItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_payment_method);
    }
}
