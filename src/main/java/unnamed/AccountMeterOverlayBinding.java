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
 * Binding for account_meter_overlay: finds its views by id and holds the variables that the code sets.
 */
public class AccountMeterOverlayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tierMeter, 1);
        sViewsWithIds.put(R.id.meterMarkersOverlay, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.meter, 5);
        sViewsWithIds.put(R.id.detail, 6);
    }

    @NonNull
    public final View tierMeter;

    @NonNull
    public final View meterMarkersOverlay;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final View bg;

    @NonNull
    public final View meter;

    @NonNull
    public final View detail;

    @Nullable
    protected Object mScreenViewModel;

    @Nullable
    protected Object mMyStatusViewModel;

    private long mDirtyFlags = -1;

    public AccountMeterOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AccountMeterOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tierMeter = (View) bindings[1];
        this.meterMarkersOverlay = (View) bindings[2];
        this.message = (AppCompatTextView) bindings[3];
        this.bg = (View) bindings[4];
        this.meter = (View) bindings[5];
        this.detail = (View) bindings[6];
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
        if (BR.screenViewModel == variableId) {
            setScreenViewModel((Object) variable);
            return true;
        }
        if (BR.myStatusViewModel == variableId) {
            setMyStatusViewModel((Object) variable);
            return true;
        }
        return false;
    }

    public void setScreenViewModel(@Nullable Object screenViewModel) {
        this.mScreenViewModel = screenViewModel;
        notifyPropertyChanged(BR.screenViewModel);
    }

    @Nullable
    public Object getScreenViewModel() {
        return mScreenViewModel;
    }

    public void setMyStatusViewModel(@Nullable Object myStatusViewModel) {
        this.mMyStatusViewModel = myStatusViewModel;
        notifyPropertyChanged(BR.myStatusViewModel);
    }

    @Nullable
    public Object getMyStatusViewModel() {
        return mMyStatusViewModel;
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
    public static AccountMeterOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.account_meter_overlay, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AccountMeterOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountMeterOverlayBinding bind(@NonNull View view) {
        return new AccountMeterOverlayBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
