package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

/**
 * Holds the views of activity_hotel_brand_my_way that the code uses.
 */
public final class HotelBrandMyWayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final TextView brandTitle;

    @NonNull
    public final TextView instructionsText;

    @NonNull
    public final RecyclerView benefitsList;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final TextView joinButton;

    @NonNull
    public final LoadingView loadingView;

    private HotelBrandMyWayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content, @NonNull AppCompatImageView closeButton, @NonNull TextView brandTitle, @NonNull TextView instructionsText, @NonNull RecyclerView benefitsList, @NonNull TextView saveButton, @NonNull TextView joinButton, @NonNull LoadingView loadingView) {
        this.rootView = rootView;
        this.content = content;
        this.closeButton = closeButton;
        this.brandTitle = brandTitle;
        this.instructionsText = instructionsText;
        this.benefitsList = benefitsList;
        this.saveButton = saveButton;
        this.joinButton = joinButton;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HotelBrandMyWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelBrandMyWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hotel_brand_my_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotelBrandMyWayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.closeButton;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.brandTitle;
            TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
            if (brandTitle == null) {
                break missingId;
            }

            id = R.id.instructionsText;
            TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
            if (instructionsText == null) {
                break missingId;
            }

            id = R.id.benefitsList;
            RecyclerView benefitsList = ViewBindings.findChildViewById(rootView, id);
            if (benefitsList == null) {
                break missingId;
            }

            id = R.id.saveButton;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.joinButton;
            TextView joinButton = ViewBindings.findChildViewById(rootView, id);
            if (joinButton == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            return new HotelBrandMyWayBinding((FrameLayout) rootView, content, closeButton, brandTitle, instructionsText, benefitsList, saveButton, joinButton, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
