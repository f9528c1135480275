package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of fragment_home_page that the code uses.
 */
public final class HomePageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RecyclerView ryHome;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final LinearLayout llLoginHome;

    @NonNull
    public final LinearLayout llScrollToDestination;

    @NonNull
    public final ImageView imgHomeScrollTop;

    @NonNull
    public final ImageView imgHomeDkKeyEntry;

    @NonNull
    public final ImageView imgHomeDkEntryAnimation;

    @NonNull
    public final ComposeView imgHomeCampaignBottom;

    private HomePageBinding(@NonNull RelativeLayout rlRoot, @NonNull RecyclerView ryHome, @NonNull RelativeLayout rlHeader, @NonNull LinearLayout llLoginHome, @NonNull LinearLayout llScrollToDestination, @NonNull ImageView imgHomeScrollTop, @NonNull ImageView imgHomeDkKeyEntry, @NonNull ImageView imgHomeDkEntryAnimation, @NonNull ComposeView imgHomeCampaignBottom) {
        this.rlRoot = rlRoot;
        this.ryHome = ryHome;
        this.rlHeader = rlHeader;
        this.llLoginHome = llLoginHome;
        this.llScrollToDestination = llScrollToDestination;
        this.imgHomeScrollTop = imgHomeScrollTop;
        this.imgHomeDkKeyEntry = imgHomeDkKeyEntry;
        this.imgHomeDkEntryAnimation = imgHomeDkEntryAnimation;
        this.imgHomeCampaignBottom = imgHomeCampaignBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rlRoot;
    }

    @NonNull
    public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomePageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ryHome;
            RecyclerView ryHome = ViewBindings.findChildViewById(rootView, id);
            if (ryHome == null) {
                break missingId;
            }

            id = R.id.rlHeader;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.llLoginHome;
            LinearLayout llLoginHome = ViewBindings.findChildViewById(rootView, id);
            if (llLoginHome == null) {
                break missingId;
            }

            id = R.id.llScrollToDestination;
            LinearLayout llScrollToDestination = ViewBindings.findChildViewById(rootView, id);
            if (llScrollToDestination == null) {
                break missingId;
            }

            id = R.id.imgHomeScrollTop;
            ImageView imgHomeScrollTop = ViewBindings.findChildViewById(rootView, id);
            if (imgHomeScrollTop == null) {
                break missingId;
            }

            id = R.id.imgHomeDkKeyEntry;
            ImageView imgHomeDkKeyEntry = ViewBindings.findChildViewById(rootView, id);
            if (imgHomeDkKeyEntry == null) {
                break missingId;
            }

            id = R.id.imgHomeDkEntryAnimation;
            ImageView imgHomeDkEntryAnimation = ViewBindings.findChildViewById(rootView, id);
            if (imgHomeDkEntryAnimation == null) {
                break missingId;
            }

            id = R.id.imgHomeCampaignBottom;
            ComposeView imgHomeCampaignBottom = ViewBindings.findChildViewById(rootView, id);
            if (imgHomeCampaignBottom == null) {
                break missingId;
            }

            return new HomePageBinding((RelativeLayout) rootView, ryHome, rlHeader, llLoginHome, llScrollToDestination, imgHomeScrollTop, imgHomeDkKeyEntry, imgHomeDkEntryAnimation, imgHomeCampaignBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
