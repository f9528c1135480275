package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.custom.HotelDetailsMapView;
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for fragment_hotel_details_map_screen: finds its views by id and holds the variables that the code sets.
 */
public class FragmentHotelDetailsMapScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.backButton, 4);
    }

    @NonNull
    public final HotelDetailsMapView mapView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatImageView backButton;

    @Nullable
    protected Object mViewModel;

    private long mDirtyFlags = -1;

    public FragmentHotelDetailsMapScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentHotelDetailsMapScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mapView = (HotelDetailsMapView) bindings[1];
        this.constraintLayout = (ConstraintLayout) bindings[2];
        this.appBar = (AppBarLayout) bindings[3];
        this.backButton = (AppCompatImageView) bindings[4];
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
        super.requestRebind();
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
        // The back button asks the bound view model to close the screen.
        final Object viewModel = mViewModel;
        backButton.setOnClickListener(viewModel instanceof HotelDetailsMapScreenViewModel
                ? v -> ((HotelDetailsMapScreenViewModel) viewModel).requestClose() : null);
    }

    @NonNull
    public static FragmentHotelDetailsMapScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_hotel_details_map_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentHotelDetailsMapScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHotelDetailsMapScreenBinding bind(@NonNull View view) {
        return new FragmentHotelDetailsMapScreenBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
