package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for view_hotel_search_map_info_window.
 */
public abstract class HotelSearchMapInfoWindowBinding extends ViewDataBinding {
    @NonNull
    public final TextView hotelName;

    @NonNull
    public final TextView closedNotice;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final ImageView infoButton;

    @NonNull
    public final ImageView closedBadge;

    @NonNull
    public final ImageView diamondIcon;

    @NonNull
    public final TextView diamondBadge;

    protected HotelSearchMapInfoWindowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.hotelName = root.findViewById(R.id.hotelName);
        this.closedNotice = root.findViewById(R.id.closedNotice);
        this.statusText = root.findViewById(R.id.statusText);
        this.pointsText = root.findViewById(R.id.pointsText);
        this.infoButton = root.findViewById(R.id.infoButton);
        this.closedBadge = root.findViewById(R.id.closedBadge);
        this.diamondIcon = root.findViewById(R.id.diamondIcon);
        this.diamondBadge = root.findViewById(R.id.diamondBadge);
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
