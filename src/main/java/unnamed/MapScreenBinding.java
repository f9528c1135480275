package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for activity_hotel_details_map_screen.
 */
public abstract class MapScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final View mapView;

    protected MapScreenBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton, View mapView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.mapView = mapView;
    }

    @NonNull
    public static MapScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (MapScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hotel_details_map_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapScreenBinding bind(@NonNull View view) {
        return (MapScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hotel_details_map_screen);
    }
}
