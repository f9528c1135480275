package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_search_reservation_non_login_reserve_last_name.
 */
public abstract class NonLoginLastNameBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstNameInput;

    @NonNull
    public final AppCompatTextView lastNameInput;

    @NonNull
    public final AppCompatTextView firstPinYinInput;

    @NonNull
    public final AppCompatTextView lastPinYinInput;

    protected NonLoginLastNameBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView firstNameInput, AppCompatTextView lastNameInput, AppCompatTextView firstPinYinInput, AppCompatTextView lastPinYinInput) {
        super(bindingComponent, root, localFieldCount);
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.firstPinYinInput = firstPinYinInput;
        this.lastPinYinInput = lastPinYinInput;
    }

    @NonNull
    public static NonLoginLastNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (NonLoginLastNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_reservation_non_login_reserve_last_name, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NonLoginLastNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NonLoginLastNameBinding bind(@NonNull View view) {
        return (NonLoginLastNameBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_reservation_non_login_reserve_last_name);
    }
}
