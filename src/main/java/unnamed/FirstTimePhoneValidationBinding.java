package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.login.FirstTimePhoneValidationScreenViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_first_time_phone_validation_screen.
 */
public abstract class FirstTimePhoneValidationBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout appBarContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout input;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AppCompatEditText phoneEditText;

    @NonNull
    public final AppCompatTextView prefix;

    @NonNull
    public final AppCompatTextView countdownText;

    @NonNull
    public final AppCompatEditText codeEditText;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView up;

    @NonNull
    public final AppCompatTextView warning;

    @NonNull
    public final AppCompatTextView messageView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton resendButton;

    protected FirstTimePhoneValidationBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout appBarContainer, View divider, ConstraintLayout input, LoadingView loadingView, AppCompatEditText phoneEditText, AppCompatTextView prefix, AppCompatTextView countdownText, AppCompatEditText codeEditText, MaterialButton submitButton, AppCompatTextView subtitle, AppCompatTextView title, AppCompatImageView up, AppCompatTextView warning) {
        super(bindingComponent, root, localFieldCount);
        this.appBarContainer = appBarContainer;
        this.divider = divider;
        this.input = input;
        this.loadingView = loadingView;
        this.phoneEditText = phoneEditText;
        this.prefix = prefix;
        this.countdownText = countdownText;
        this.codeEditText = codeEditText;
        this.submitButton = submitButton;
        this.subtitle = subtitle;
        this.title = title;
        this.up = up;
        this.warning = warning;
        this.messageView = root.findViewById(R.id.messageView);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.resendButton = root.findViewById(R.id.resendButton);
    }

    @Nullable
    protected FirstTimePhoneValidationScreenViewModel mViewModel;

    public abstract void setViewModel(@Nullable FirstTimePhoneValidationScreenViewModel viewModel);

    @Nullable
    public FirstTimePhoneValidationScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FirstTimePhoneValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FirstTimePhoneValidationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_first_time_phone_validation_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FirstTimePhoneValidationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstTimePhoneValidationBinding bind(@NonNull View view) {
        return (FirstTimePhoneValidationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_first_time_phone_validation_screen);
    }
}
