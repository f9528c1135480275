package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;
import org.zenmenex.hohoplayer.widget.videoview.VideoView;

/**
 * Binding for activity_search_hotel_main_gallery_screen.
 */
public abstract class SearchHotelMainGalleryScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView videoCoverImage;

    @NonNull
    public final AppCompatImageView videoPlayImage;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final View vrCard;

    @NonNull
    public final AppCompatImageView vrImage;

    @NonNull
    public final LinearLayout videoContainer;

    protected SearchHotelMainGalleryScreenBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView videoCoverImage, AppCompatImageView videoPlayImage, VideoView videoView, AppCompatImageView backButton, RecyclerView categoryList, View vrCard, AppCompatImageView vrImage, LinearLayout videoContainer) {
        super(bindingComponent, root, localFieldCount);
        this.videoCoverImage = videoCoverImage;
        this.videoPlayImage = videoPlayImage;
        this.videoView = videoView;
        this.backButton = backButton;
        this.categoryList = categoryList;
        this.vrCard = vrCard;
        this.vrImage = vrImage;
        this.videoContainer = videoContainer;
    }

    @NonNull
    public static SearchHotelMainGalleryScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (SearchHotelMainGalleryScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_hotel_main_gallery_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHotelMainGalleryScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHotelMainGalleryScreenBinding bind(@NonNull View view) {
        return (SearchHotelMainGalleryScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_hotel_main_gallery_screen);
    }
}
