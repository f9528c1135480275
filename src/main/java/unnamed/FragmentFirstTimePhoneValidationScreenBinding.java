package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for fragment_first_time_phone_validation_screen: finds its views by id and holds the variables that the code sets.
 */
public class FragmentFirstTimePhoneValidationScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    @NonNull
    public final android.widget.EditText phoneEditText;

    @NonNull
    public final android.widget.EditText codeEditText;

    @NonNull
    public final View resendButton;

    @NonNull
    public final android.widget.TextView countdownText;

    @NonNull
    public final View submitButton;

    @Nullable
    protected Object mVm;

    private long mDirtyFlags = -1;

    public FragmentFirstTimePhoneValidationScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentFirstTimePhoneValidationScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.phoneEditText = root.findViewById(R.id.phoneEditText);
        this.codeEditText = root.findViewById(R.id.codeEditText);
        this.resendButton = root.findViewById(R.id.resendButton);
        this.countdownText = root.findViewById(R.id.countdownText);
        this.submitButton = root.findViewById(R.id.submitButton);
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
        if (BR.vm == variableId) {
            setVm((Object) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable Object vm) {
        this.mVm = vm;
        notifyPropertyChanged(BR.vm);
    }

    @Nullable
    public Object getVm() {
        return mVm;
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
    public static FragmentFirstTimePhoneValidationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_first_time_phone_validation_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentFirstTimePhoneValidationScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstTimePhoneValidationScreenBinding bind(@NonNull View view) {
        return new FragmentFirstTimePhoneValidationScreenBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
