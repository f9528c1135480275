package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of skin_card that the code uses.
 */
public final class SkinCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView cardImage;

    @NonNull
    public final AppCompatImageView qrCode;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatImageView blurredBackground;

    private SkinCardBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView cardImage, @NonNull AppCompatImageView qrCode, @NonNull AppCompatTextView description, @NonNull AppCompatImageView blurredBackground) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.qrCode = qrCode;
        this.description = description;
        this.blurredBackground = blurredBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkinCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkinCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.skin_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkinCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cardImage;
            AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.qrCode;
            AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.blurredBackground;
            AppCompatImageView blurredBackground = ViewBindings.findChildViewById(rootView, id);
            if (blurredBackground == null) {
                break missingId;
            }

            return new SkinCardBinding((FrameLayout) rootView, cardImage, qrCode, description, blurredBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
