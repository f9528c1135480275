package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.login.EnrollmentScreenViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import unnamed.GroupEnrollmentInfoBinding;
import unnamed.GroupEnrollmentPasswordBinding;

/**
 * Binding for activity_enrollment_screen.
 */
public abstract class ActivityEnrollmentScreenBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout appBarContainer;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final FrameLayout buttonBackgroundLayout;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final NestedScrollView contentScrollView;

    @NonNull
    public final GroupEnrollmentPasswordBinding passwordBinding;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final GroupEnrollmentInfoBinding infoBinding;

    @NonNull
    public final ImageView joinImage;

    @NonNull
    public final AppCompatTextView joinText;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final MaterialButton registrationButton;

    @NonNull
    public final AppCompatTextView reminderText;

    @NonNull
    public final ComposeView subscriptionComposeView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppBarLayout toolBar;

    @NonNull
    public final AppCompatCheckBox passwordSection;

    @NonNull
    public final AppCompatEditText formSection;

    @NonNull
    public final MaterialButton enrollButton;

    @NonNull
    public final AppCompatTextView remindLoginText;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final GroupEnrollmentSubscriptionBinding subscriptionGroup;

    protected ActivityEnrollmentScreenBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout appBarContainer, AppCompatImageView backButton, FrameLayout buttonBackgroundLayout, LinearLayout contentContainer, NestedScrollView contentScrollView, GroupEnrollmentPasswordBinding passwordBinding, ConstraintLayout headerLayout, GroupEnrollmentInfoBinding infoBinding, ImageView joinImage, AppCompatTextView joinText, LoadingView loadingView, MaterialButton registrationButton, AppCompatTextView reminderText, ComposeView subscriptionComposeView, AppCompatTextView title, AppBarLayout toolBar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarContainer = appBarContainer;
        this.backButton = backButton;
        this.buttonBackgroundLayout = buttonBackgroundLayout;
        this.contentContainer = contentContainer;
        this.contentScrollView = contentScrollView;
        this.passwordBinding = passwordBinding;
        this.headerLayout = headerLayout;
        this.infoBinding = infoBinding;
        this.joinImage = joinImage;
        this.joinText = joinText;
        this.loadingView = loadingView;
        this.registrationButton = registrationButton;
        this.reminderText = reminderText;
        this.subscriptionComposeView = subscriptionComposeView;
        this.title = title;
        this.toolBar = toolBar;
        this.passwordSection = root.findViewById(R.id.passwordSection);
        this.formSection = root.findViewById(R.id.formSection);
        this.enrollButton = root.findViewById(R.id.enrollButton);
        this.remindLoginText = root.findViewById(R.id.remindLoginText);
        this.composeView = root.findViewById(R.id.composeView);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.subscriptionGroup = new GroupEnrollmentSubscriptionBinding(root.findViewById(R.id.subscriptionGroup));
    }

    @Nullable
    protected EnrollmentScreenViewModel viewModel;

    public abstract void setViewModel(@Nullable EnrollmentScreenViewModel viewModel);

    @Nullable
    public EnrollmentScreenViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityEnrollmentScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ActivityEnrollmentScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_enrollment_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnrollmentScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnrollmentScreenBinding bind(@NonNull View view) {
        return (ActivityEnrollmentScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_enrollment_screen);
    }
}
