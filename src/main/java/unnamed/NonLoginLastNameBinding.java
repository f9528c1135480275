package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_search_reservation_non_login_reserve_last_name.
 */
public abstract class NonLoginLastNameBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText firstNameInput;

    @NonNull
    public final AppCompatEditText lastNameInput;

    @NonNull
    public final AppCompatEditText firstPinYinInput;

    @NonNull
    public final AppCompatEditText lastPinYinInput;

    @NonNull
    public final ImageView firstNameClear;

    @NonNull
    public final ImageView lastNameClear;

    @NonNull
    public final ImageView firstPinYinClear;

    @NonNull
    public final ImageView lastPinYinClear;

    protected NonLoginLastNameBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText firstNameInput, AppCompatEditText lastNameInput, AppCompatEditText firstPinYinInput, AppCompatEditText lastPinYinInput, ImageView firstNameClear, ImageView lastNameClear, ImageView firstPinYinClear, ImageView lastPinYinClear) {
        super(bindingComponent, root, localFieldCount);
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.firstPinYinInput = firstPinYinInput;
        this.lastPinYinInput = lastPinYinInput;
        this.firstNameClear = firstNameClear;
        this.lastNameClear = lastNameClear;
        this.firstPinYinClear = firstPinYinClear;
        this.lastPinYinClear = lastPinYinClear;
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
