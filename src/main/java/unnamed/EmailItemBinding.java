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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_email.
 */
public abstract class EmailItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView layoutManager;

    @NonNull
    public final AppCompatEditText emailInput;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final View displayRow;

    @NonNull
    public final View editRow;

    @NonNull
    public final View helperRow;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView maskedText;

    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    @NonNull
    public final View pendingBadge;

    @NonNull
    public final AppCompatCheckBox moreButton;

    @NonNull
    public final AppCompatImageView editIcon;

    @Nullable
    public cn.syvizo.android.hhonors.core.profile.EmailScreenViewModel.EmailItem item;

    public boolean chooseMode;

    public int position;

    protected EmailItemBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView layoutManager, AppCompatEditText emailInput, AppCompatCheckBox checkBox, View displayRow, View editRow, View helperRow, AppCompatTextView errorText, AppCompatTextView maskedText, com.google.android.material.card.MaterialCardView card, View pendingBadge, AppCompatCheckBox moreButton, AppCompatImageView editIcon) {
        super(bindingComponent, root, localFieldCount);
        this.layoutManager = layoutManager;
        this.emailInput = emailInput;
        this.checkBox = checkBox;
        this.displayRow = displayRow;
        this.editRow = editRow;
        this.helperRow = helperRow;
        this.errorText = errorText;
        this.maskedText = maskedText;
        this.card = card;
        this.pendingBadge = pendingBadge;
        this.moreButton = moreButton;
        this.editIcon = editIcon;
    }

    @Nullable
    protected Object mViewModel;

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EmailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (EmailItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_email, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailItemBinding bind(@NonNull View view) {
        return (EmailItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_email);
    }
}
