package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_account_touch_id_screen: finds its views by id.
 */
public class ActivityAccountTouchIdScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hasChanges, 1);
        sViewsWithIds.put(R.id.saveSetting, 2);
        sViewsWithIds.put(R.id.navigator, 3);
        sViewsWithIds.put(R.id.touchIdEnabled, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.saveButton, 6);
        sViewsWithIds.put(R.id.touchIdSwitch, 7);
    }

    @NonNull
    public final AppCompatCheckBox hasChanges;

    @NonNull
    public final View saveSetting;

    @NonNull
    public final View navigator;

    @NonNull
    public final AppCompatCheckBox touchIdEnabled;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final AppCompatCheckBox touchIdSwitch;

    private long mDirtyFlags = -1;

    public ActivityAccountTouchIdScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAccountTouchIdScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.hasChanges = (AppCompatCheckBox) bindings[1];
        this.saveSetting = (View) bindings[2];
        this.navigator = (View) bindings[3];
        this.touchIdEnabled = (AppCompatCheckBox) bindings[4];
        this.backButton = (AppCompatImageView) bindings[5];
        this.saveButton = (MaterialButton) bindings[6];
        this.touchIdSwitch = (AppCompatCheckBox) bindings[7];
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
        return false;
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
    public static ActivityAccountTouchIdScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.activity_account_touch_id_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAccountTouchIdScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountTouchIdScreenBinding bind(@NonNull View view) {
        return new ActivityAccountTouchIdScreenBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
