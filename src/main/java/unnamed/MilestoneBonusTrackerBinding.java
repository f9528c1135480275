package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for milestone_bonus_tracker: finds its views by id and holds the variables that the code sets.
 */
public class MilestoneBonusTrackerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nightsToNext, 1);
        sViewsWithIds.put(R.id.progressText, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.endMarker, 4);
        sViewsWithIds.put(R.id.midMarker, 5);
        sViewsWithIds.put(R.id.startMarker, 6);
    }

    @NonNull
    public final AppCompatTextView nightsToNext;

    @NonNull
    public final AppCompatTextView progressText;

    @NonNull
    public final View progressBar;

    @NonNull
    public final View endMarker;

    @NonNull
    public final View midMarker;

    @NonNull
    public final View startMarker;

    @Nullable
    protected Object mViewModel;

    private long mDirtyFlags = -1;

    public MilestoneBonusTrackerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MilestoneBonusTrackerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nightsToNext = (AppCompatTextView) bindings[1];
        this.progressText = (AppCompatTextView) bindings[2];
        this.progressBar = (View) bindings[3];
        this.endMarker = (View) bindings[4];
        this.midMarker = (View) bindings[5];
        this.startMarker = (View) bindings[6];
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
    public static MilestoneBonusTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.milestone_bonus_tracker, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MilestoneBonusTrackerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MilestoneBonusTrackerBinding bind(@NonNull View view) {
        return new MilestoneBonusTrackerBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
