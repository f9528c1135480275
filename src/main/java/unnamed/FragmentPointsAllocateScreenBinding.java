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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.search.pointsallocate.PointsAllocateScreenViewModel;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for fragment_points_allocate_screen: finds its views by id and holds the variables that the code sets.
 */
public class FragmentPointsAllocateScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.listview, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.confirmButton, 3);
        sViewsWithIds.put(R.id.hintTextView, 4);
    }

    @NonNull
    public final RecyclerView listview;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView hintTextView;

    @Nullable
    protected Object mViewModel;

    private long mDirtyFlags = -1;

    public FragmentPointsAllocateScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPointsAllocateScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.listview = (RecyclerView) bindings[1];
        this.backButton = (TextView) bindings[2];
        this.confirmButton = (TextView) bindings[3];
        this.hintTextView = (TextView) bindings[4];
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
        // The legacy points page's view model: back leaves the page, confirm applies the points.
        if (mViewModel instanceof PointsAllocateScreenViewModel) {
            final PointsAllocateScreenViewModel model = (PointsAllocateScreenViewModel) mViewModel;
            backButton.setOnClickListener(v -> model.goBack());
            confirmButton.setOnClickListener(v -> model.confirmAllocation());
        }
    }

    @NonNull
    public static FragmentPointsAllocateScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_points_allocate_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentPointsAllocateScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPointsAllocateScreenBinding bind(@NonNull View view) {
        return new FragmentPointsAllocateScreenBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
