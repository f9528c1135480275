package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_my_way_screen.
 */
public abstract class MyWayScreenBinding extends ViewDataBinding {
    @NonNull
    public final View hotelBenefitOptions;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatTextView update;

    protected MyWayScreenBinding(Object bindingComponent, View root, int localFieldCount, View hotelBenefitOptions, LoadingView loadingView, MaterialButton confirmButton, RecyclerView recycler, AppCompatTextView update) {
        super(bindingComponent, root, localFieldCount);
        this.hotelBenefitOptions = hotelBenefitOptions;
        this.loadingView = loadingView;
        this.confirmButton = confirmButton;
        this.recycler = recycler;
        this.update = update;
    }

    @Nullable
    protected Object mViewModel;

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MyWayScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (MyWayScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_way_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyWayScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyWayScreenBinding bind(@NonNull View view) {
        return (MyWayScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_way_screen);
    }
}
