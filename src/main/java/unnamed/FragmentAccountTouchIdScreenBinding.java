package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import cn.syvizo.android.hhonors.account.setting.AccountTouchIdScreenViewModel;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_account_touch_id_screen: the switch follows the view model's touchIdEnabled both ways, and
 * the save button saves through notifyResult.
 */
public class FragmentAccountTouchIdScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.touchIdToggle, 1);
        sViewsWithIds.put(R.id.touchIdToggleRow, 2);
        sViewsWithIds.put(R.id.saveButton, 3);
    }

    @NonNull
    public final SwitchCompat touchIdToggle;

    @NonNull
    public final View touchIdToggleRow;

    @NonNull
    public final MaterialButton saveButton;

    @Nullable
    protected AccountTouchIdScreenViewModel mViewModel;

    private long mDirtyFlags = -1;

    public FragmentAccountTouchIdScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAccountTouchIdScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.touchIdToggle = (SwitchCompat) bindings[1];
        this.touchIdToggleRow = (View) bindings[2];
        this.saveButton = (MaterialButton) bindings[3];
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
            setViewModel((AccountTouchIdScreenViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AccountTouchIdScreenViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Nullable
    public AccountTouchIdScreenViewModel getViewModel() {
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
        AccountTouchIdScreenViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        updateLiveDataRegistration(0, viewModel.getTouchIdEnabled());
        CompoundButtonBindingAdapter.setChecked(touchIdToggle, safeUnbox(viewModel.getTouchIdEnabled().getValue()));
        touchIdToggle.setOnCheckedChangeListener((button, checked) -> viewModel.getTouchIdEnabled().setValue(checked));
        saveButton.setOnClickListener(v -> viewModel.notifyResult());
    }

    @NonNull
    public static FragmentAccountTouchIdScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FragmentAccountTouchIdScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_touch_id_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountTouchIdScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountTouchIdScreenBinding bind(@NonNull View view) {
        return (FragmentAccountTouchIdScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_account_touch_id_screen);
    }
}
