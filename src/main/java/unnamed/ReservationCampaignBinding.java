package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of reservation_campaign that the code uses.
 */
public final class ReservationCampaignBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatCheckBox campaignCheckBox;

    @NonNull
    public final LinearLayout campaignBannerLayout;

    @NonNull
    public final AppCompatImageView campaignBannerImage;

    @NonNull
    public final AppCompatImageView campaignPreviewImage;

    @NonNull
    public final LinearLayout campaignCheckLayout;

    private ReservationCampaignBinding(@NonNull FrameLayout rootView, @NonNull AppCompatCheckBox campaignCheckBox, @NonNull LinearLayout campaignBannerLayout, @NonNull AppCompatImageView campaignBannerImage, @NonNull AppCompatImageView campaignPreviewImage, @NonNull LinearLayout campaignCheckLayout) {
        this.rootView = rootView;
        this.campaignCheckBox = campaignCheckBox;
        this.campaignBannerLayout = campaignBannerLayout;
        this.campaignBannerImage = campaignBannerImage;
        this.campaignPreviewImage = campaignPreviewImage;
        this.campaignCheckLayout = campaignCheckLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReservationCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReservationCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.reservation_campaign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReservationCampaignBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.campaignCheckBox;
            AppCompatCheckBox campaignCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (campaignCheckBox == null) {
                break missingId;
            }

            id = R.id.campaignBannerLayout;
            LinearLayout campaignBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (campaignBannerLayout == null) {
                break missingId;
            }

            id = R.id.campaignBannerImage;
            AppCompatImageView campaignBannerImage = ViewBindings.findChildViewById(rootView, id);
            if (campaignBannerImage == null) {
                break missingId;
            }

            id = R.id.campaignPreviewImage;
            AppCompatImageView campaignPreviewImage = ViewBindings.findChildViewById(rootView, id);
            if (campaignPreviewImage == null) {
                break missingId;
            }

            id = R.id.campaignCheckLayout;
            LinearLayout campaignCheckLayout = ViewBindings.findChildViewById(rootView, id);
            if (campaignCheckLayout == null) {
                break missingId;
            }

            return new ReservationCampaignBinding((FrameLayout) rootView, campaignCheckBox, campaignBannerLayout, campaignBannerImage, campaignPreviewImage, campaignCheckLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
