package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.login.EnrollmentScreenViewModel;

/**
 * Binding for group_enrollment_info.
 */
public abstract class GroupEnrollmentInfoBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierEmail;

    @NonNull
    public final Barrier barrierErrorSms;

    @NonNull
    public final AppCompatImageView resendButton;

    @NonNull
    public final AppCompatEditText codeInput;

    @NonNull
    public final AppCompatTextView errorLabel;

    @NonNull
    public final AppCompatTextView errorIcon;

    @NonNull
    public final Group countryLayout;

    @NonNull
    public final View captchaSeparator;

    @NonNull
    public final ConstraintLayout clName;

    @NonNull
    public final ConstraintLayout clPhone;

    @NonNull
    public final ConstraintLayout clPhoneContet;

    @NonNull
    public final AppCompatImageView countryChooseImage;

    @NonNull
    public final View countryCodeSeparator;

    @NonNull
    public final AppCompatTextView countryPrefixText;

    @NonNull
    public final AppCompatTextView countryNameText;

    @NonNull
    public final AppCompatImageView clearEmailButton;

    @NonNull
    public final AppCompatEditText emailInput;

    @NonNull
    public final AppCompatTextView emailFormatErrorView;

    @NonNull
    public final AppCompatTextView emailExistText;

    @NonNull
    public final AppCompatTextView emailConfirmedIcon;

    @NonNull
    public final AppCompatTextView phoneErrorView;

    @NonNull
    public final AppCompatEditText firstNameInput;

    @NonNull
    public final AppCompatEditText firstNameEdit;

    @NonNull
    public final View firstNameSeparator;

    @NonNull
    public final FrameLayout phoneSection;

    @NonNull
    public final AppCompatButton captchaButton;

    @NonNull
    public final AppCompatEditText lastNameInput;

    @NonNull
    public final View lastNameEditUnderline;

    @NonNull
    public final AppCompatEditText lastNameEdit;

    @NonNull
    public final View lastNameSeparator;

    @NonNull
    public final AppCompatImageView mobileBindingCheckBox;

    @NonNull
    public final LinearLayout phoneRow;

    @NonNull
    public final AppCompatTextView mobileBindingCheckBoxText;

    @NonNull
    public final AppCompatImageView clearPhoneButton;

    @NonNull
    public final AppCompatEditText phoneInput;

    @NonNull
    public final View countrySeparator;

    @NonNull
    public final AppCompatTextView passwordErrorText;

    @NonNull
    public final AppCompatTextView passwordErrorIcon;

    @NonNull
    public final AppCompatTextView errorEventView;

    @NonNull
    public final AppCompatTextView errorEventIcon;

    @NonNull
    public final View firstNameError;

    @NonNull
    public final AppCompatTextView lastNameError;

    protected GroupEnrollmentInfoBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrierEmail, Barrier barrierErrorSms, AppCompatImageView resendButton, AppCompatEditText codeInput, AppCompatTextView errorLabel, AppCompatTextView errorIcon, Group countryLayout, View captchaSeparator, ConstraintLayout clName, ConstraintLayout clPhone, ConstraintLayout clPhoneContet, AppCompatImageView countryChooseImage, View countryCodeSeparator, AppCompatTextView countryPrefixText, AppCompatTextView countryNameText, AppCompatImageView clearEmailButton, AppCompatEditText emailInput, AppCompatTextView emailFormatErrorView, AppCompatTextView emailConfirmedIcon, AppCompatTextView phoneErrorView, AppCompatEditText firstNameInput, AppCompatEditText firstNameEdit, View firstNameSeparator, FrameLayout phoneSection, AppCompatButton captchaButton, AppCompatEditText lastNameInput, View lastNameEditUnderline, AppCompatEditText lastNameEdit, View lastNameSeparator, AppCompatImageView mobileBindingCheckBox, LinearLayout phoneRow, AppCompatTextView mobileBindingCheckBoxText, AppCompatImageView clearPhoneButton, AppCompatEditText phoneInput, View countrySeparator, AppCompatTextView passwordErrorText, AppCompatTextView passwordErrorIcon, AppCompatTextView errorEventView, AppCompatTextView errorEventIcon, View firstNameError, AppCompatTextView lastNameError) {
        super(bindingComponent, root, localFieldCount);
        this.barrierEmail = barrierEmail;
        this.barrierErrorSms = barrierErrorSms;
        this.resendButton = resendButton;
        this.codeInput = codeInput;
        this.errorLabel = errorLabel;
        this.errorIcon = errorIcon;
        this.countryLayout = countryLayout;
        this.captchaSeparator = captchaSeparator;
        this.clName = clName;
        this.clPhone = clPhone;
        this.clPhoneContet = clPhoneContet;
        this.countryChooseImage = countryChooseImage;
        this.countryCodeSeparator = countryCodeSeparator;
        this.countryPrefixText = countryPrefixText;
        this.countryNameText = countryNameText;
        this.clearEmailButton = clearEmailButton;
        this.emailInput = emailInput;
        this.emailFormatErrorView = emailFormatErrorView;
        this.emailExistText = root.findViewById(R.id.emailExistText);
        this.emailConfirmedIcon = emailConfirmedIcon;
        this.phoneErrorView = phoneErrorView;
        this.firstNameInput = firstNameInput;
        this.firstNameEdit = firstNameEdit;
        this.firstNameSeparator = firstNameSeparator;
        this.phoneSection = phoneSection;
        this.captchaButton = captchaButton;
        this.lastNameInput = lastNameInput;
        this.lastNameEditUnderline = lastNameEditUnderline;
        this.lastNameEdit = lastNameEdit;
        this.lastNameSeparator = lastNameSeparator;
        this.mobileBindingCheckBox = mobileBindingCheckBox;
        this.phoneRow = phoneRow;
        this.mobileBindingCheckBoxText = mobileBindingCheckBoxText;
        this.clearPhoneButton = clearPhoneButton;
        this.phoneInput = phoneInput;
        this.countrySeparator = countrySeparator;
        this.passwordErrorText = passwordErrorText;
        this.passwordErrorIcon = passwordErrorIcon;
        this.errorEventView = errorEventView;
        this.errorEventIcon = errorEventIcon;
        this.firstNameError = firstNameError;
        this.lastNameError = lastNameError;
    }

    @Nullable
    protected EnrollmentScreenViewModel mModel;

    public abstract void setModel(@Nullable EnrollmentScreenViewModel model);

    @Nullable
    public EnrollmentScreenViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static GroupEnrollmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (GroupEnrollmentInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.group_enrollment_info, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupEnrollmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupEnrollmentInfoBinding bind(@NonNull View view) {
        return (GroupEnrollmentInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.group_enrollment_info);
    }
}
