package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the child views of fragment_account_card_screen. Every field is set once in the
 * constructor and is never reassigned.
 */
public final class AccountCardScreenBinding implements LayoutBinding {
    @NonNullRef
    public final ConstraintLayout root;

    @NonNullRef
    public final AppCompatTextView accountText;

    @NonNullRef
    public final AppCompatImageView backButton;

    @NonNullRef
    public final AppCompatImageView cardImage;

    @NonNullRef
    public final LinearLayoutCompat cardLayout;

    @NonNullRef
    public final AppCompatTextView cardUpdateInfoText;

    @NonNullRef
    public final AppCompatImageView fakeCardImg;

    @NonNullRef
    public final View fakeLocationView;

    @NonNullRef
    public final AppCompatImageView memberImage;

    @NonNullRef
    public final AppCompatTextView memberText;

    @NonNullRef
    public final AppCompatTextView memberTitle;

    @NonNullRef
    public final AppCompatTextView nameText;

    @NonNullRef
    public final AppCompatTextView nameTitle;

    @NonNullRef
    public final AppCompatTextView pointsText;

    @NonNullRef
    public final AppCompatTextView pointsTitle;

    @NonNullRef
    public final AppCompatTextView registerDateText;

    @NonNullRef
    public final AppCompatTextView registerDateTitle;

    @NonNullRef
    public final AppCompatImageView shareImage;

    public AccountCardScreenBinding(@NonNullRef ConstraintLayout rootView,
            @NonNullRef AppCompatTextView accountText, @NonNullRef AppCompatImageView backButton,
            @NonNullRef AppCompatImageView cardImage, @NonNullRef LinearLayoutCompat cardLayout,
            @NonNullRef AppCompatTextView cardUpdateInfoText, @NonNullRef AppCompatImageView fakeCardImg,
            @NonNullRef View fakeLocationView, @NonNullRef AppCompatImageView memberImage,
            @NonNullRef AppCompatTextView memberText, @NonNullRef AppCompatTextView memberTitle,
            @NonNullRef AppCompatTextView nameText, @NonNullRef AppCompatTextView nameTitle,
            @NonNullRef AppCompatTextView pointsText, @NonNullRef AppCompatTextView pointsTitle,
            @NonNullRef AppCompatTextView registerDateText,
            @NonNullRef AppCompatTextView registerDateTitle,
            @NonNullRef AppCompatImageView shareImage) {
        this.root = rootView;
        this.accountText = accountText;
        this.backButton = backButton;
        this.cardImage = cardImage;
        this.cardLayout = cardLayout;
        this.cardUpdateInfoText = cardUpdateInfoText;
        this.fakeCardImg = fakeCardImg;
        this.fakeLocationView = fakeLocationView;
        this.memberImage = memberImage;
        this.memberText = memberText;
        this.memberTitle = memberTitle;
        this.nameText = nameText;
        this.nameTitle = nameTitle;
        this.pointsText = pointsText;
        this.pointsTitle = pointsTitle;
        this.registerDateText = registerDateText;
        this.registerDateTitle = registerDateTitle;
        this.shareImage = shareImage;
    }

    /**
     * This returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNullRef
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNullRef
    public View getRoot() {
        return root;
    }

    @NonNullRef
    public static AccountCardScreenBinding inflate(@NonNullRef LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNullRef
    public static AccountCardScreenBinding inflate(@NonNullRef LayoutInflater inflater,
            @NullableRef final ViewGroup parent, final boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true the view is added afterwards,
        // so parent must then be non-null or addView throws.
        final View root = inflater.inflate(R.layout.fragment_account_card_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast below throws ClassCastException. If any
     * required child is missing, this reports it and returns null.
     */
    @NonNullRef
    public static AccountCardScreenBinding bind(@NonNullRef View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Any break leaves the block with id still holding the ID of the lookup that failed.
        missingId: {
            // The order of these lookups decides which child is reported when several are missing.
            id = R.id.accountText;
            final AppCompatTextView accountText = LayoutViews.findChildViewById(rootView, id);
            if (accountText == null) {
                break missingId;
            }

            id = R.id.backButton;
            final AppCompatImageView backButton = LayoutViews.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cardImage;
            final AppCompatImageView cardImage = LayoutViews.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.cardLayout;
            final LinearLayoutCompat cardLayout = LayoutViews.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.cardUpdateInfoText;
            final AppCompatTextView cardUpdateInfoText = LayoutViews.findChildViewById(rootView, id);
            if (cardUpdateInfoText == null) {
                break missingId;
            }

            id = R.id.fakeCardImg;
            final AppCompatImageView fakeCardImg = LayoutViews.findChildViewById(rootView, id);
            if (fakeCardImg == null) {
                break missingId;
            }

            id = R.id.fakeLocationView;
            final View fakeLocationView = LayoutViews.findChildViewById(rootView, id);
            if (fakeLocationView == null) {
                break missingId;
            }

            id = R.id.memberImage;
            final AppCompatImageView memberImage = LayoutViews.findChildViewById(rootView, id);
            if (memberImage == null) {
                break missingId;
            }

            id = R.id.memberText;
            final AppCompatTextView memberText = LayoutViews.findChildViewById(rootView, id);
            if (memberText == null) {
                break missingId;
            }

            id = R.id.memberTitle;
            final AppCompatTextView memberTitle = LayoutViews.findChildViewById(rootView, id);
            if (memberTitle == null) {
                break missingId;
            }

            id = R.id.nameText;
            final AppCompatTextView nameText = LayoutViews.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.nameTitle;
            final AppCompatTextView nameTitle = LayoutViews.findChildViewById(rootView, id);
            if (nameTitle == null) {
                break missingId;
            }

            id = R.id.pointsText;
            final AppCompatTextView pointsText = LayoutViews.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.pointsTitle;
            final AppCompatTextView pointsTitle = LayoutViews.findChildViewById(rootView, id);
            if (pointsTitle == null) {
                break missingId;
            }

            id = R.id.registerDateText;
            final AppCompatTextView registerDateText = LayoutViews.findChildViewById(rootView, id);
            if (registerDateText == null) {
                break missingId;
            }

            id = R.id.registerDateTitle;
            final AppCompatTextView registerDateTitle = LayoutViews.findChildViewById(rootView, id);
            if (registerDateTitle == null) {
                break missingId;
            }

            id = R.id.shareImage;
            final AppCompatImageView shareImage = LayoutViews.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            // The cast happens only after every child was found, so a missing child is reported
            // before a wrong root type can throw.
            return new AccountCardScreenBinding((ConstraintLayout) rootView, accountText,
                                                backButton, cardImage, cardLayout, cardUpdateInfoText, fakeCardImg, fakeLocationView,
                                                memberImage, memberText, memberTitle, nameText, nameTitle, pointsText, pointsTitle,
                                                registerDateText, registerDateTitle, shareImage);
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource.
        final String missingId = rootView.getResources().getResourceName(id);
        // The report happens once, for the first missing view only, and then null is returned.
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }

}
