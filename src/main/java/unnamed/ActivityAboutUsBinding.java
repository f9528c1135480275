package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of activity_about_us that the code uses.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView privacyText;

    @NonNull
    public final AppCompatTextView termsText;

    @NonNull
    public final AppCompatTextView usageAgreementText;

    @NonNull
    public final AppCompatTextView faqText;

    @NonNull
    public final AppCompatTextView businessLicenseText;

    @NonNull
    public final View rateUsItem;

    @NonNull
    public final View upgradeIndicator;

    @NonNull
    public final View upgradeItem;

    @NonNull
    public final AppCompatTextView versionText;

    @NonNull
    public final AppCompatTextView copyrightText;

    @NonNull
    public final View icpItem;

    private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView privacyText, @NonNull AppCompatTextView termsText, @NonNull AppCompatTextView usageAgreementText, @NonNull AppCompatTextView faqText, @NonNull AppCompatTextView businessLicenseText, @NonNull View rateUsItem, @NonNull View upgradeIndicator, @NonNull View upgradeItem, @NonNull AppCompatTextView versionText, @NonNull AppCompatTextView copyrightText, @NonNull View icpItem) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.privacyText = privacyText;
        this.termsText = termsText;
        this.usageAgreementText = usageAgreementText;
        this.faqText = faqText;
        this.businessLicenseText = businessLicenseText;
        this.rateUsItem = rateUsItem;
        this.upgradeIndicator = upgradeIndicator;
        this.upgradeItem = upgradeItem;
        this.versionText = versionText;
        this.copyrightText = copyrightText;
        this.icpItem = icpItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.privacyText;
            AppCompatTextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }

            id = R.id.termsText;
            AppCompatTextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            id = R.id.usageAgreementText;
            AppCompatTextView usageAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (usageAgreementText == null) {
                break missingId;
            }

            id = R.id.faqText;
            AppCompatTextView faqText = ViewBindings.findChildViewById(rootView, id);
            if (faqText == null) {
                break missingId;
            }

            id = R.id.businessLicenseText;
            AppCompatTextView businessLicenseText = ViewBindings.findChildViewById(rootView, id);
            if (businessLicenseText == null) {
                break missingId;
            }

            id = R.id.rateUsItem;
            View rateUsItem = ViewBindings.findChildViewById(rootView, id);
            if (rateUsItem == null) {
                break missingId;
            }

            id = R.id.upgradeIndicator;
            View upgradeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (upgradeIndicator == null) {
                break missingId;
            }

            id = R.id.upgradeItem;
            View upgradeItem = ViewBindings.findChildViewById(rootView, id);
            if (upgradeItem == null) {
                break missingId;
            }

            id = R.id.versionText;
            AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.copyrightText;
            AppCompatTextView copyrightText = ViewBindings.findChildViewById(rootView, id);
            if (copyrightText == null) {
                break missingId;
            }

            id = R.id.icpItem;
            View icpItem = ViewBindings.findChildViewById(rootView, id);
            if (icpItem == null) {
                break missingId;
            }

            return new ActivityAboutUsBinding((LinearLayout) rootView, backButton, privacyText, termsText, usageAgreementText, faqText, businessLicenseText, rateUsItem, upgradeIndicator, upgradeItem, versionText, copyrightText, icpItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
