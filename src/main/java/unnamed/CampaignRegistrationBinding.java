package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of campaign_registration that the code uses.
 */
public final class CampaignRegistrationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView faqText;

    @NonNull
    public final AppCompatTextView tacText;

    @NonNull
    public final LinearLayout infoGroup;

    @NonNull
    public final LinearLayout registeredLayout;

    @NonNull
    public final LinearLayout enrollmentLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final LinearLayout heroLayout;

    @NonNull
    public final MaterialButton closeButton;

    private CampaignRegistrationBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView faqText, @NonNull AppCompatTextView tacText, @NonNull LinearLayout infoGroup, @NonNull LinearLayout registeredLayout, @NonNull LinearLayout enrollmentLayout, @NonNull LoadingView loadingView, @NonNull LinearLayout heroLayout, @NonNull MaterialButton closeButton) {
        this.rootView = rootView;
        this.faqText = faqText;
        this.tacText = tacText;
        this.infoGroup = infoGroup;
        this.registeredLayout = registeredLayout;
        this.enrollmentLayout = enrollmentLayout;
        this.loadingView = loadingView;
        this.heroLayout = heroLayout;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampaignRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampaignRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.campaign_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampaignRegistrationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.faqText;
            AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
            if (faqText == null) {
                break missingId;
            }

            id = R.id.tacText;
            AppCompatTextView tacText = ViewBindings.findChildViewById(rootView, id);
            if (tacText == null) {
                break missingId;
            }

            id = R.id.infoGroup;
            LinearLayout infoGroup = ViewBindings.findChildViewById(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            id = R.id.registeredLayout;
            LinearLayout registeredLayout = ViewBindings.findChildViewById(rootView, id);
            if (registeredLayout == null) {
                break missingId;
            }

            id = R.id.enrollmentLayout;
            LinearLayout enrollmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (enrollmentLayout == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.heroLayout;
            LinearLayout heroLayout = ViewBindings.findChildViewById(rootView, id);
            if (heroLayout == null) {
                break missingId;
            }

            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new CampaignRegistrationBinding((FrameLayout) rootView, faqText, tacText, infoGroup, registeredLayout, enrollmentLayout, loadingView, heroLayout, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
