package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

/**
 * Binding for fragment_account_change_password: finds its views by id and holds the variables that the code sets.
 */
public class FragmentAccountChangePasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loadingView, 22);
        sViewsWithIds.put(R.id.currentPasswordToggle, 23);
        sViewsWithIds.put(R.id.currentPasswordInput, 24);
        sViewsWithIds.put(R.id.newPasswordToggle, 25);
        sViewsWithIds.put(R.id.newPasswordInput, 26);
        sViewsWithIds.put(R.id.confirmPasswordToggle, 27);
        sViewsWithIds.put(R.id.confirmPasswordInput, 28);
    }

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AppCompatCheckBox currentPasswordToggle;

    @NonNull
    public final AppCompatCheckBox currentPasswordInput;

    @NonNull
    public final AppCompatCheckBox newPasswordToggle;

    @NonNull
    public final AppCompatCheckBox newPasswordInput;

    @NonNull
    public final AppCompatCheckBox confirmPasswordToggle;

    @NonNull
    public final AppCompatCheckBox confirmPasswordInput;

    @Nullable
    protected Object mViewModel;

    private long mDirtyFlags = -1;

    public FragmentAccountChangePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentAccountChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loadingView = (LoadingView) bindings[22];
        this.currentPasswordToggle = (AppCompatCheckBox) bindings[23];
        this.currentPasswordInput = (AppCompatCheckBox) bindings[24];
        this.newPasswordToggle = (AppCompatCheckBox) bindings[25];
        this.newPasswordInput = (AppCompatCheckBox) bindings[26];
        this.confirmPasswordToggle = (AppCompatCheckBox) bindings[27];
        this.confirmPasswordInput = (AppCompatCheckBox) bindings[28];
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
        notifyPropertyChanged(BR.viewModel);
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
    }

    @NonNull
    public static FragmentAccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_account_change_password, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentAccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountChangePasswordBinding bind(@NonNull View view) {
        return new FragmentAccountChangePasswordBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
