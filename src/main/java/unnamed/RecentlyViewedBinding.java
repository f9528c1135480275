package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_home_list_recent_viewed_hotel.
 */
public abstract class RecentlyViewedBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;

    @NonNull
    public final RecyclerView recyclerView;

    protected RecentlyViewedBinding(Object bindingComponent, View root, int localFieldCount, View headerView,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecentlyViewedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (RecentlyViewedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_list_recent_viewed_hotel, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecentlyViewedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentlyViewedBinding bind(@NonNull View view) {
        return (RecentlyViewedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_list_recent_viewed_hotel);
    }
}
