package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of item_campaign_registration_header: the campaign's hero banner.
 */
public final class ItemCampaignRegistrationHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView heroBanner;

    private ItemCampaignRegistrationHeaderBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView heroBanner) {
        this.rootView = rootView;
        this.heroBanner = heroBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCampaignRegistrationHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.heroBanner;
        AppCompatImageView heroBanner = ViewBindings.findChildViewById(rootView, id);
        if (heroBanner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemCampaignRegistrationHeaderBinding((FrameLayout) rootView, heroBanner);
    }
}
