package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import cn.syvizo.android.hhonors.login.LoginScreenViewModel;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for fragment_login_screen: finds its views by id and holds the variables that the code sets.
 */
public class FragmentLoginScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.passwordToggleCheckBox, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.urls, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.loginButton, 6);
    }

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatCheckBox passwordToggleCheckBox;

    @NonNull
    public final AppCompatEditText username;

    @NonNull
    public final AppCompatTextView urls;

    @NonNull
    public final AppCompatEditText password;

    @NonNull
    public final MaterialButton loginButton;

    @Nullable
    protected Object mViewModel;

    private long mDirtyFlags = -1;

    public FragmentLoginScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentLoginScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.passwordToggleCheckBox = (AppCompatCheckBox) bindings[2];
        this.username = (AppCompatEditText) bindings[3];
        this.urls = (AppCompatTextView) bindings[4];
        this.password = (AppCompatEditText) bindings[5];
        this.loginButton = (MaterialButton) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            setViewModel((Object) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (!(mViewModel instanceof LoginScreenViewModel) || mBoundViewModel == mViewModel) {
            return;
        }
        // The number and password fields write into the view model as they are typed; the eye box shows the password.
        final LoginScreenViewModel viewModel = (LoginScreenViewModel) mViewModel;
        mBoundViewModel = viewModel;
        username.removeTextChangedListener(mUsernameWatcher);
        password.removeTextChangedListener(mPasswordWatcher);
        username.setText(viewModel.getUsername().getValue());
        mUsernameWatcher = new FieldWatcher(viewModel.getUsername());
        mPasswordWatcher = new FieldWatcher(viewModel.getPassword());
        username.addTextChangedListener(mUsernameWatcher);
        password.addTextChangedListener(mPasswordWatcher);
        passwordToggleCheckBox.setOnCheckedChangeListener((box, checked) -> viewModel.getPasswordVisible().setValue(checked));
    }

    @Nullable
    private Object mBoundViewModel;

    @Nullable
    private FieldWatcher mUsernameWatcher;

    @Nullable
    private FieldWatcher mPasswordWatcher;

    /** Keeps the view model's state of a field in step with the text typed into it. */
    private static final class FieldWatcher implements TextWatcher {
        private final androidx.compose.runtime.MutableState<String> state;

        FieldWatcher(androidx.compose.runtime.MutableState<String> state) {
            this.state = state;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            state.setValue(s.toString());
        }
    }

    @NonNull
    public static FragmentLoginScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_login_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginScreenBinding bind(@NonNull View view) {
        return new FragmentLoginScreenBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
