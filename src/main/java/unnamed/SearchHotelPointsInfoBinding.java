package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;
import org.zenmenex.hohoplayer.widget.videoview.VideoView;

/**
 * Binding for fragment_search_hotel_points_info_screen.
 */
public abstract class SearchHotelPointsInfoBinding extends ViewDataBinding {
    @NonNull
    public final VideoView videoView;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialButton signInButton;

    protected SearchHotelPointsInfoBinding(Object bindingComponent, View root, int localFieldCount, VideoView videoView, MaterialButton closeButton, MaterialButton signInButton) {
        super(bindingComponent, root, localFieldCount);
        this.videoView = videoView;
        this.closeButton = closeButton;
        this.signInButton = signInButton;
    }

    @NonNull
    public static SearchHotelPointsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (SearchHotelPointsInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_hotel_points_info_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHotelPointsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHotelPointsInfoBinding bind(@NonNull View view) {
        return (SearchHotelPointsInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_hotel_points_info_screen);
    }
}
