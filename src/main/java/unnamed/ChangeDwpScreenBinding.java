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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.profile.ChangeDwpScreenViewModel;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_account_change_password.
 */
public abstract class ChangeDwpScreenBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout appBarContainer;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView clearCurrentPasswordButton;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatEditText passwordEditText;

    @NonNull
    public final AppCompatCheckBox passwordVisible;

    @NonNull
    public final AppCompatTextView currentPasswordHelpText;

    @NonNull
    public final LoadingView vLoading;

    @NonNull
    public final AppCompatImageView clearNewPasswordButton;

    @NonNull
    public final AppCompatImageView matchRuleIcon;

    @NonNull
    public final AppCompatTextView matchRuleText;

    @NonNull
    public final AppCompatEditText newPasswordEditText;

    @NonNull
    public final AppCompatImageView lengthRuleIcon;

    @NonNull
    public final AppCompatTextView lengthRuleText;

    @NonNull
    public final AppCompatImageView digitsRuleIcon;

    @NonNull
    public final AppCompatTextView digitsRuleText;

    @NonNull
    public final AppCompatImageView charactersRuleIcon;

    @NonNull
    public final AppCompatTextView charactersRuleText;

    @NonNull
    public final AppCompatTextView passwordSpecTitle;

    @NonNull
    public final AppCompatCheckBox newPasswordVisible;

    @NonNull
    public final Group passwordSpecGroup;

    @NonNull
    public final AppCompatImageView clearRepeatPasswordButton;

    @NonNull
    public final AppCompatEditText confirmPasswordEditText;

    @NonNull
    public final AppCompatCheckBox confirmPasswordVisible;

    @NonNull
    public final AppCompatTextView samePasswordErrorText;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppBarLayout toolBar;

    @NonNull
    public final AppCompatTextView currentPasswordErrorText;

    protected ChangeDwpScreenBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout appBarContainer, AppCompatImageView backButton, AppCompatImageView clearCurrentPasswordButton, MaterialButton submitButton, AppCompatEditText passwordEditText, AppCompatCheckBox passwordVisible, AppCompatTextView currentPasswordHelpText, LoadingView vLoading, AppCompatImageView clearNewPasswordButton, AppCompatImageView matchRuleIcon, AppCompatTextView matchRuleText, AppCompatEditText newPasswordEditText, AppCompatImageView lengthRuleIcon, AppCompatTextView lengthRuleText, AppCompatImageView digitsRuleIcon, AppCompatTextView digitsRuleText, AppCompatImageView charactersRuleIcon, AppCompatTextView charactersRuleText, AppCompatTextView passwordSpecTitle, AppCompatCheckBox newPasswordVisible, Group passwordSpecGroup, AppCompatImageView clearRepeatPasswordButton, AppCompatEditText confirmPasswordEditText, AppCompatCheckBox confirmPasswordVisible, AppCompatTextView samePasswordErrorText, AppCompatTextView title, AppBarLayout toolBar, AppCompatTextView currentPasswordErrorText) {
        super(bindingComponent, root, localFieldCount);
        this.appBarContainer = appBarContainer;
        this.backButton = backButton;
        this.clearCurrentPasswordButton = clearCurrentPasswordButton;
        this.submitButton = submitButton;
        this.passwordEditText = passwordEditText;
        this.passwordVisible = passwordVisible;
        this.currentPasswordHelpText = currentPasswordHelpText;
        this.vLoading = vLoading;
        this.clearNewPasswordButton = clearNewPasswordButton;
        this.matchRuleIcon = matchRuleIcon;
        this.matchRuleText = matchRuleText;
        this.newPasswordEditText = newPasswordEditText;
        this.lengthRuleIcon = lengthRuleIcon;
        this.lengthRuleText = lengthRuleText;
        this.digitsRuleIcon = digitsRuleIcon;
        this.digitsRuleText = digitsRuleText;
        this.charactersRuleIcon = charactersRuleIcon;
        this.charactersRuleText = charactersRuleText;
        this.passwordSpecTitle = passwordSpecTitle;
        this.newPasswordVisible = newPasswordVisible;
        this.passwordSpecGroup = passwordSpecGroup;
        this.clearRepeatPasswordButton = clearRepeatPasswordButton;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordVisible = confirmPasswordVisible;
        this.samePasswordErrorText = samePasswordErrorText;
        this.title = title;
        this.toolBar = toolBar;
        this.currentPasswordErrorText = currentPasswordErrorText;
    }

    @Nullable
    protected ChangeDwpScreenViewModel mViewModel;

    public abstract void setViewModel(@Nullable ChangeDwpScreenViewModel viewModel);

    @Nullable
    public ChangeDwpScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ChangeDwpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ChangeDwpScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_change_password, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangeDwpScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeDwpScreenBinding bind(@NonNull View view) {
        return (ChangeDwpScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_account_change_password);
    }
}
