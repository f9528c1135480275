package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.login.EnrollmentScreenViewModel;
import cn.syvizo.android.hhonors.login.SafeFocusEditText;

/**
 * Binding for group_enrollment_password.
 */
public abstract class GroupEnrollmentPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Group validationGroup;

    @NonNull
    public final LinearLayoutCompat llPsw;

    @NonNull
    public final LinearLayoutCompat llRepeatPsw;

    @NonNull
    public final Barrier passValidateBarrier;

    @NonNull
    public final AppCompatImageView passwordLayout;

    @NonNull
    public final AppCompatImageView confirmIcon;

    @NonNull
    public final AppCompatTextView confirmText;

    @NonNull
    public final AppCompatImageView lengthIcon;

    @NonNull
    public final AppCompatTextView lengthText;

    @NonNull
    public final SafeFocusEditText passwordInput;

    @NonNull
    public final AppCompatImageView combinationIcon;

    @NonNull
    public final AppCompatTextView combinationText;

    @NonNull
    public final View passwordSpecBackground;

    @NonNull
    public final AppCompatTextView passwordSpecTitle;

    @NonNull
    public final AppCompatCheckBox passwordToggleCheckBox;

    @NonNull
    public final AppCompatImageView patternIcon;

    @NonNull
    public final AppCompatTextView patternText;

    @NonNull
    public final Group passwordSpecGroup;

    @NonNull
    public final AppCompatImageView clearConfirmButton;

    @NonNull
    public final View repeatPasswordDummyView;

    @NonNull
    public final SafeFocusEditText confirmPasswordInput;

    @NonNull
    public final AppCompatCheckBox repeatPasswordToggleCheckBox;

    protected GroupEnrollmentPasswordBinding(Object bindingComponent, View root, int localFieldCount, Group validationGroup, LinearLayoutCompat llPsw, LinearLayoutCompat llRepeatPsw, Barrier passValidateBarrier, AppCompatImageView passwordLayout, AppCompatImageView confirmIcon, AppCompatTextView confirmText, AppCompatImageView lengthIcon, AppCompatTextView lengthText, SafeFocusEditText passwordInput, AppCompatImageView combinationIcon, AppCompatTextView combinationText, View passwordSpecBackground, AppCompatTextView passwordSpecTitle, AppCompatCheckBox passwordToggleCheckBox, AppCompatImageView patternIcon, AppCompatTextView patternText, Group passwordSpecGroup, AppCompatImageView clearConfirmButton, View repeatPasswordDummyView, SafeFocusEditText confirmPasswordInput, AppCompatCheckBox repeatPasswordToggleCheckBox) {
        super(bindingComponent, root, localFieldCount);
        this.validationGroup = validationGroup;
        this.llPsw = llPsw;
        this.llRepeatPsw = llRepeatPsw;
        this.passValidateBarrier = passValidateBarrier;
        this.passwordLayout = passwordLayout;
        this.confirmIcon = confirmIcon;
        this.confirmText = confirmText;
        this.lengthIcon = lengthIcon;
        this.lengthText = lengthText;
        this.passwordInput = passwordInput;
        this.combinationIcon = combinationIcon;
        this.combinationText = combinationText;
        this.passwordSpecBackground = passwordSpecBackground;
        this.passwordSpecTitle = passwordSpecTitle;
        this.passwordToggleCheckBox = passwordToggleCheckBox;
        this.patternIcon = patternIcon;
        this.patternText = patternText;
        this.passwordSpecGroup = passwordSpecGroup;
        this.clearConfirmButton = clearConfirmButton;
        this.repeatPasswordDummyView = repeatPasswordDummyView;
        this.confirmPasswordInput = confirmPasswordInput;
        this.repeatPasswordToggleCheckBox = repeatPasswordToggleCheckBox;
    }

    @Nullable
    protected EnrollmentScreenViewModel viewModel;

    public abstract void setViewModel(@Nullable EnrollmentScreenViewModel viewModel);

    @Nullable
    public EnrollmentScreenViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static GroupEnrollmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (GroupEnrollmentPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.group_enrollment_password, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupEnrollmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupEnrollmentPasswordBinding bind(@NonNull View view) {
        return (GroupEnrollmentPasswordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.group_enrollment_password);
    }
}
