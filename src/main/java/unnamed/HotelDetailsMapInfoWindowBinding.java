package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for view_hotel_details_map_info_window.
 */
public abstract class HotelDetailsMapInfoWindowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout openMapLayout;

    @NonNull
    public final LinearLayout copyLayout;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatImageView iconImage;

    protected HotelDetailsMapInfoWindowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout openMapLayout, LinearLayout copyLayout, AppCompatTextView nameText, AppCompatTextView addressText, AppCompatImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.openMapLayout = openMapLayout;
        this.copyLayout = copyLayout;
        this.nameText = nameText;
        this.addressText = addressText;
        this.iconImage = iconImage;
    }

    @NonNull
    public static HotelDetailsMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (HotelDetailsMapInfoWindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_hotel_details_map_info_window, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HotelDetailsMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelDetailsMapInfoWindowBinding bind(@NonNull View view) {
        return (HotelDetailsMapInfoWindowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_hotel_details_map_info_window);
    }
}
