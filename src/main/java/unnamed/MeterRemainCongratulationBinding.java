package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of meter_remain_congratulation that the code uses.
 */
public final class MeterRemainCongratulationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatImageView tierImage;

    @NonNull
    public final AppCompatImageView closeButton;

    private MeterRemainCongratulationBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView tierImage,
            @NonNull AppCompatImageView closeButton) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.tierImage = tierImage;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeterRemainCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeterRemainCongratulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.meter_remain_congratulation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeterRemainCongratulationBinding bind(@NonNull View rootView) {
        return new MeterRemainCongratulationBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.tierImage),
                ViewBindings.findChildViewById(rootView, R.id.closeButton));
    }
}
