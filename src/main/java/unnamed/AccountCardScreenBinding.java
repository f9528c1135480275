/*
 * Holds typed references to every required view of the account card screen layout, so callers can
 * reach each one without repeated lookups. A binding comes either from inflate, which inflates the
 * layout resource and then hands the new root to bind, or from bind called directly on a root that
 * is already inflated. bind resolves each child by id and throws on the first one that is absent,
 * so a binding it returns has all seventeen view fields set. The root must be a ConstraintLayout,
 * because bind casts it to that type before building the object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The object never changes after construction: every view field is final and is assigned exactly
 * once in the constructor.
 */
public final class AccountCardScreenBinding implements ViewBinding {
    /**
     * Top view of the inflated layout; getRootLayout and getRoot both return this same object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView accountText;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView cardImage;

    @NonNull
    public final LinearLayoutCompat cardLayout;

    @NonNull
    public final AppCompatTextView cardUpdateInfoText;

    @NonNull
    public final AppCompatImageView fakeCardImg;

    /**
     * Declared as a plain View, so the lookup in bind accepts any kind of view under this id.
     */
    @NonNull
    public final View fakeLocationView;

    @NonNull
    public final AppCompatImageView memberImage;

    @NonNull
    public final AppCompatTextView memberText;

    @NonNull
    public final AppCompatTextView memberTitle;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView nameTitle;

    @NonNull
    public final AppCompatTextView pointsText;

    @NonNull
    public final AppCompatTextView pointsTitle;

    @NonNull
    public final AppCompatTextView registerDateText;

    @NonNull
    public final AppCompatTextView registerDateTitle;

    @NonNull
    public final AppCompatImageView shareImage;

    /**
     * Stores the given views exactly as passed, with no lookups and no null checks. bind is the
     * path that confirms each view exists before calling this.
     */
    public AccountCardScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView accountText, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView cardImage, @NonNull LinearLayoutCompat cardLayout,
            @NonNull AppCompatTextView cardUpdateInfoText, @NonNull AppCompatImageView fakeCardImg,
            @NonNull View fakeLocationView, @NonNull AppCompatImageView memberImage,
            @NonNull AppCompatTextView memberText, @NonNull AppCompatTextView memberTitle,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView nameTitle,
            @NonNull AppCompatTextView pointsText, @NonNull AppCompatTextView pointsTitle,
            @NonNull AppCompatTextView registerDateText,
            @NonNull AppCompatTextView registerDateTitle,
            @NonNull AppCompatImageView shareImage) {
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
     * Returns the same object as getRoot, typed as ConstraintLayout, so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * Meets the ViewBinding contract by returning the root typed only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the layout's root params are not resolved against any container
     * and the view is attached to nothing.
     */
    @NonNull
    public static AccountCardScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so it can generate layout params. Attaching is a
     * separate step so that bind always receives the layout's own root.
     */
    @NonNull
    public static AccountCardScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false because inflating with true would return the parent rather than
        // the new root, and bind would then search the wrong view.
        final View root = inflater.inflate(R.layout.fragment_account_card_screen, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach, so a layout that is missing a child still throws here
        // even though its root has already been added to the parent.
        return bind(root);
    }

    /**
     * Either returns a complete binding or throws; it never returns one with some fields unset.
     */
    @NonNull
    public static AccountCardScreenBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump to the error path while id still holds the
        // id that failed. For example, if memberText is absent, the break leaves id equal to
        // R.id.memberText, and the seven views found before it are discarded.
        missingId: {
            // Lookups run in field order. When several views are missing, this order decides which
            // one the exception names.
            id = R.id.accountText;
            final AppCompatTextView accountText = ViewBindings.findChildViewById(rootView, id);
            if (accountText == null) {
                break missingId;
            }

            id = R.id.backButton;
            final AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cardImage;
            final AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.cardLayout;
            final LinearLayoutCompat cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.cardUpdateInfoText;
            final AppCompatTextView cardUpdateInfoText = ViewBindings.findChildViewById(rootView, id);
            if (cardUpdateInfoText == null) {
                break missingId;
            }

            id = R.id.fakeCardImg;
            final AppCompatImageView fakeCardImg = ViewBindings.findChildViewById(rootView, id);
            if (fakeCardImg == null) {
                break missingId;
            }

            id = R.id.fakeLocationView;
            final View fakeLocationView = ViewBindings.findChildViewById(rootView, id);
            if (fakeLocationView == null) {
                break missingId;
            }

            id = R.id.memberImage;
            final AppCompatImageView memberImage = ViewBindings.findChildViewById(rootView, id);
            if (memberImage == null) {
                break missingId;
            }

            id = R.id.memberText;
            final AppCompatTextView memberText = ViewBindings.findChildViewById(rootView, id);
            if (memberText == null) {
                break missingId;
            }

            id = R.id.memberTitle;
            final AppCompatTextView memberTitle = ViewBindings.findChildViewById(rootView, id);
            if (memberTitle == null) {
                break missingId;
            }

            id = R.id.nameText;
            final AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.nameTitle;
            final AppCompatTextView nameTitle = ViewBindings.findChildViewById(rootView, id);
            if (nameTitle == null) {
                break missingId;
            }

            id = R.id.pointsText;
            final AppCompatTextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.pointsTitle;
            final AppCompatTextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
            if (pointsTitle == null) {
                break missingId;
            }

            id = R.id.registerDateText;
            final AppCompatTextView registerDateText = ViewBindings.findChildViewById(rootView, id);
            if (registerDateText == null) {
                break missingId;
            }

            id = R.id.registerDateTitle;
            final AppCompatTextView registerDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (registerDateTitle == null) {
                break missingId;
            }

            id = R.id.shareImage;
            final AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new AccountCardScreenBinding((ConstraintLayout) rootView, accountText,
                                                backButton, cardImage, cardLayout, cardUpdateInfoText, fakeCardImg, fakeLocationView,
                                                memberImage, memberText, memberTitle, nameText, nameTitle, pointsText, pointsTitle,
                                                registerDateText, registerDateTitle, shareImage);
        }
        // Reached only through a break. getResourceName turns the numeric id into its readable
        // package:type/entry form for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so code that catches binding
        // failures has to expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
