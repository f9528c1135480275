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
import org.zenmenex.hohoplayer.widget.videoview.VideoView;

/**
 * Binding for activity_search_hotel_video_screen.
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final VideoView baseVideoView;

    @NonNull
    public final AppCompatImageView videoMobileNetworkCover;

    @NonNull
    public final AppCompatImageView videoMobileNetworkPlay;

    @NonNull
    public final AppCompatImageView coverImageView;

    @NonNull
    public final AppCompatImageView playImageView;

    @NonNull
    public final View videoView;

    protected VideoPlayerBinding(Object bindingComponent, View root, int localFieldCount, VideoView baseVideoView, AppCompatImageView videoMobileNetworkCover, AppCompatImageView videoMobileNetworkPlay) {
        super(bindingComponent, root, localFieldCount);
        this.baseVideoView = baseVideoView;
        this.videoMobileNetworkCover = videoMobileNetworkCover;
        this.videoMobileNetworkPlay = videoMobileNetworkPlay;
        this.coverImageView = root.findViewById(R.id.coverImageView);
        this.playImageView = root.findViewById(R.id.playImageView);
        this.videoView = root.findViewById(R.id.videoView);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (VideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_hotel_video_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View view) {
        return (VideoPlayerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_hotel_video_screen);
    }
}
