package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import cn.syvizo.android.hhonors.account.profile.ChangePasswordScreenViewModel;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for change_password_screen: the three password fields follow the view model both ways, the submit button
 * is enabled by submitEnabled and submits, the back button cancels, and the wrong-password text follows
 * wrongCurrentPasswordError.
 */
public class ChangePasswordScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.currentPasswordToggle, 1);
        sViewsWithIds.put(R.id.currentPasswordEdit, 2);
        sViewsWithIds.put(R.id.passwordToggle, 3);
        sViewsWithIds.put(R.id.passwordEdit, 4);
        sViewsWithIds.put(R.id.repeatPasswordToggle, 5);
        sViewsWithIds.put(R.id.repeatPasswordEdit, 6);
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(R.id.submitButton, 8);
        sViewsWithIds.put(R.id.currentPasswordErrorText, 9);
    }

    @NonNull
    public final AppCompatCheckBox currentPasswordToggle;

    @NonNull
    public final AppCompatEditText currentPasswordEdit;

    @NonNull
    public final AppCompatCheckBox passwordToggle;

    @NonNull
    public final AppCompatEditText passwordEdit;

    @NonNull
    public final AppCompatCheckBox repeatPasswordToggle;

    @NonNull
    public final AppCompatEditText repeatPasswordEdit;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatTextView currentPasswordErrorText;

    @Nullable
    protected ChangePasswordScreenViewModel mViewModel;

    private long mDirtyFlags = -1;

    private final InverseBindingListener currentPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            setText(mViewModel == null ? null : mViewModel.getCurrentPassword(), currentPasswordEdit);
        }
    };
    private final InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            setText(mViewModel == null ? null : mViewModel.getNewPassword(), passwordEdit);
        }
    };
    private final InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            setText(mViewModel == null ? null : mViewModel.getConfirmNewPassword(), repeatPasswordEdit);
        }
    };

    public ChangePasswordScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChangePasswordScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        this.currentPasswordToggle = (AppCompatCheckBox) bindings[1];
        this.currentPasswordEdit = (AppCompatEditText) bindings[2];
        this.passwordToggle = (AppCompatCheckBox) bindings[3];
        this.passwordEdit = (AppCompatEditText) bindings[4];
        this.repeatPasswordToggle = (AppCompatCheckBox) bindings[5];
        this.repeatPasswordEdit = (AppCompatEditText) bindings[6];
        this.backButton = (AppCompatImageView) bindings[7];
        this.submitButton = (MaterialButton) bindings[8];
        this.currentPasswordErrorText = (AppCompatTextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Copies the field's text into the view model's LiveData (the inverse of the text binding). */
    private static void setText(@Nullable MutableLiveData<String> data, AppCompatEditText field) {
        if (data != null) {
            data.setValue(TextViewBindingAdapter.getTextString(field));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ChangePasswordScreenViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ChangePasswordScreenViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Nullable
    public ChangePasswordScreenViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ChangePasswordScreenViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        updateLiveDataRegistration(0, viewModel.getCurrentPassword());
        updateLiveDataRegistration(1, viewModel.getNewPassword());
        updateLiveDataRegistration(2, viewModel.getConfirmNewPassword());
        updateLiveDataRegistration(3, viewModel.getSubmitEnabled());
        updateLiveDataRegistration(4, viewModel.getWrongCurrentPasswordError());
        TextViewBindingAdapter.setText(currentPasswordEdit, viewModel.getCurrentPassword().getValue());
        TextViewBindingAdapter.setText(passwordEdit, viewModel.getNewPassword().getValue());
        TextViewBindingAdapter.setText(repeatPasswordEdit, viewModel.getConfirmNewPassword().getValue());
        TextViewBindingAdapter.setTextWatcher(currentPasswordEdit, null, null, null, currentPasswordListener);
        TextViewBindingAdapter.setTextWatcher(passwordEdit, null, null, null, newPasswordListener);
        TextViewBindingAdapter.setTextWatcher(repeatPasswordEdit, null, null, null, confirmPasswordListener);
        submitButton.setEnabled(safeUnbox(viewModel.getSubmitEnabled().getValue()));
        submitButton.setOnClickListener(v -> viewModel.submitPasswordChange());
        backButton.setOnClickListener(v -> viewModel.onCancelClicked());
        currentPasswordErrorText.setVisibility(safeUnbox(viewModel.getWrongCurrentPasswordError().getValue()) ? View.VISIBLE : View.GONE);
    }

    @NonNull
    public static ChangePasswordScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.change_password_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChangePasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangePasswordScreenBinding bind(@NonNull View view) {
        return new ChangePasswordScreenBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
