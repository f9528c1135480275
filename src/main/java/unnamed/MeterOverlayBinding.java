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
 * Binding for meter_overlay: finds its views by id.
 */
public class MeterOverlayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tierMeter, 1);
        sViewsWithIds.put(R.id.meterMarkers, 2);
        sViewsWithIds.put(R.id.backgroundView, 3);
        sViewsWithIds.put(R.id.screenViewModel, 4);
        sViewsWithIds.put(R.id.myStatusViewModel, 5);
        sViewsWithIds.put(R.id.overlay, 6);
    }

    @NonNull
    public final View tierMeter;

    @NonNull
    public final View meterMarkers;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final View screenViewModel;

    @NonNull
    public final View myStatusViewModel;

    @NonNull
    public final View overlay;

    private long mDirtyFlags = -1;

    public MeterOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MeterOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tierMeter = (View) bindings[1];
        this.meterMarkers = (View) bindings[2];
        this.backgroundView = (View) bindings[3];
        this.screenViewModel = (View) bindings[4];
        this.myStatusViewModel = (View) bindings[5];
        this.overlay = (View) bindings[6];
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
    public static MeterOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.meter_overlay, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MeterOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeterOverlayBinding bind(@NonNull View view) {
        return new MeterOverlayBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
