package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.EnrollmentOnBoardDialogViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_enrollment_onboard_dialog.
 */
public abstract class BaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final AppCompatImageView hotel;

    @NonNull
    public final AppCompatTextView hhonorsNumberText;

    @NonNull
    public final AppCompatTextView signInText;

    @NonNull
    public final Group submitGroup;

    @NonNull
    public final AppCompatTextView continueText;

    @NonNull
    public final AppCompatTextView textBottom;

    @NonNull
    public final AppCompatTextView textTop;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, ImageView closeImage, AppCompatImageView hotel, AppCompatTextView hhonorsNumberText, AppCompatTextView signInText, Group submitGroup, AppCompatTextView continueText, AppCompatTextView textBottom, AppCompatTextView textTop) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.closeImage = closeImage;
        this.hotel = hotel;
        this.hhonorsNumberText = hhonorsNumberText;
        this.signInText = signInText;
        this.submitGroup = submitGroup;
        this.continueText = continueText;
        this.textBottom = textBottom;
        this.textTop = textTop;
    }

    @Nullable
    protected EnrollmentOnBoardDialogViewModel viewModel;

    public abstract void setViewModel(@Nullable EnrollmentOnBoardDialogViewModel viewModel);

    @Nullable
    public EnrollmentOnBoardDialogViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (BaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_enrollment_onboard_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseBinding bind(@NonNull View view) {
        return (BaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_enrollment_onboard_dialog);
    }
}
