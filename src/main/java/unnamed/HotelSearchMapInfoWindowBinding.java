package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for view_hotel_search_map_info_window.
 */
public abstract class HotelSearchMapInfoWindowBinding extends ViewDataBinding {
    protected HotelSearchMapInfoWindowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static HotelSearchMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (HotelSearchMapInfoWindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_hotel_search_map_info_window, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HotelSearchMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelSearchMapInfoWindowBinding bind(@NonNull View view) {
        return (HotelSearchMapInfoWindowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_hotel_search_map_info_window);
    }
}
