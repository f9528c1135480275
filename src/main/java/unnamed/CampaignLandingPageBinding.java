package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

/**
 * Holds the views of campaign_landing_page that the code uses.
 */
public final class CampaignLandingPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View flSearch;

    @NonNull
    public final AppCompatTextView tvFaq;

    @NonNull
    public final AppCompatTextView tvTerms;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final RecyclerView collectionList;

    private CampaignLandingPageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull LoadingView loadingView, @NonNull LinearLayout contentLayout, @NonNull View flSearch, @NonNull AppCompatTextView tvFaq, @NonNull AppCompatTextView tvTerms, @NonNull LinearLayout headerContainer, @NonNull LinearLayout footerContainer, @NonNull RecyclerView collectionList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.flSearch = flSearch;
        this.tvFaq = tvFaq;
        this.tvTerms = tvTerms;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.collectionList = collectionList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampaignLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampaignLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.campaign_landing_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampaignLandingPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.flSearch;
            View flSearch = ViewBindings.findChildViewById(rootView, id);
            if (flSearch == null) {
                break missingId;
            }

            id = R.id.tvFaq;
            AppCompatTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
            if (tvFaq == null) {
                break missingId;
            }

            id = R.id.tvTerms;
            AppCompatTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.footerContainer;
            LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.collectionList;
            RecyclerView collectionList = ViewBindings.findChildViewById(rootView, id);
            if (collectionList == null) {
                break missingId;
            }

            return new CampaignLandingPageBinding((FrameLayout) rootView, ivBack, loadingView, contentLayout, flSearch, tvFaq, tvTerms, headerContainer, footerContainer, collectionList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
