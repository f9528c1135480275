package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_home_list_latest_hotel.
 */
public abstract class TitledListBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView checkMore;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final TextView title;

    protected TitledListBindingBase(Object bindingComponent, View root, int localFieldCount, TextView checkMore, RecyclerView recyclerView1, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.checkMore = checkMore;
        this.recyclerView1 = recyclerView1;
        this.title = title;
    }

    @NonNull
    public static TitledListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (TitledListBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_list_latest_hotel, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitledListBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitledListBindingBase bind(@NonNull View view) {
        return (TitledListBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_list_latest_hotel);
    }
}
