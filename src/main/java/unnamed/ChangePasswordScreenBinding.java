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

/**
 * Binding for change_password_screen: finds its views by id and holds the variables that the code sets.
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
    }

    @NonNull
    public final AppCompatCheckBox currentPasswordToggle;

    @NonNull
    public final AppCompatCheckBox currentPasswordEdit;

    @NonNull
    public final AppCompatCheckBox passwordToggle;

    @NonNull
    public final AppCompatCheckBox passwordEdit;

    @NonNull
    public final AppCompatCheckBox repeatPasswordToggle;

    @NonNull
    public final AppCompatCheckBox repeatPasswordEdit;

    @Nullable
    protected Object mViewModel;

    private long mDirtyFlags = -1;

    public ChangePasswordScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChangePasswordScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.currentPasswordToggle = (AppCompatCheckBox) bindings[1];
        this.currentPasswordEdit = (AppCompatCheckBox) bindings[2];
        this.passwordToggle = (AppCompatCheckBox) bindings[3];
        this.passwordEdit = (AppCompatCheckBox) bindings[4];
        this.repeatPasswordToggle = (AppCompatCheckBox) bindings[5];
        this.repeatPasswordEdit = (AppCompatCheckBox) bindings[6];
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
