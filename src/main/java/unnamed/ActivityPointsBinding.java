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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_points_activity_screen.
 */
public abstract class ActivityPointsBinding extends ViewDataBinding {
    @NonNull
    public final View mNavigator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView totalPointsText;

    @NonNull
    public final MaterialButton closeButton;

    protected ActivityPointsBinding(Object bindingComponent, View root, int localFieldCount, View mNavigator, RecyclerView recyclerView, AppCompatTextView totalPointsText, MaterialButton closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.mNavigator = mNavigator;
        this.recyclerView = recyclerView;
        this.totalPointsText = totalPointsText;
        this.closeButton = closeButton;
    }

    @Nullable
    protected Object mViewModel;

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ActivityPointsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_points_activity_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPointsBinding bind(@NonNull View view) {
        return (ActivityPointsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_points_activity_screen);
    }
}
