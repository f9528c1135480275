package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for enrollment_screen: finds its views by id and holds the variables that the code sets.
 */
public class EnrollmentScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentContainer, 1);
        sViewsWithIds.put(R.id.contentScrollView, 2);
        sViewsWithIds.put(R.id.passwordGroup, 3);
        sViewsWithIds.put(R.id.infoGroup, 4);
        sViewsWithIds.put(R.id.subscriptionGroup, 5);
        sViewsWithIds.put(R.id.reminderText, 6);
        sViewsWithIds.put(R.id.toolBar, 7);
    }

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final NestedScrollView contentScrollView;

    @NonNull
    public final AppCompatCheckBox passwordGroup;

    @NonNull
    public final AppCompatEditText infoGroup;

    @NonNull
    public final AppCompatTextView subscriptionGroup;

    @NonNull
    public final AppCompatTextView reminderText;

    @NonNull
    public final Toolbar toolBar;

    @Nullable
    protected Object mViewModel;

    private long mDirtyFlags = -1;

    public EnrollmentScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EnrollmentScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentScrollView = (NestedScrollView) bindings[2];
        this.passwordGroup = (AppCompatCheckBox) bindings[3];
        this.infoGroup = (AppCompatEditText) bindings[4];
        this.subscriptionGroup = (AppCompatTextView) bindings[5];
        this.reminderText = (AppCompatTextView) bindings[6];
        this.toolBar = (Toolbar) bindings[7];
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
    public static EnrollmentScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.enrollment_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EnrollmentScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnrollmentScreenBinding bind(@NonNull View view) {
        return new EnrollmentScreenBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
