/*
 * Binds the views of the activity_dk_request_page_screen layout to typed final fields, so callers
 * reach each one without their own lookups. inflate builds the layout and hands it to bind. bind
 * looks up twenty child views by id in a fixed order and calls the constructor, with the root cast
 * to ConstraintLayout, only when all of them are found. The first absent id stops the lookups and
 * is named in a NullPointerException. The fields are final, so a binding never changes after
 * construction, and getRoot and getRootLayout return the same root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.dk.DkAppPushTipsView;
import cn.syvizo.android.hhonors.core.dk.view.SpreadView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DkRequestPageBinding implements ViewBinding {
    /**
     * Found under R.id.bottomLayout. bind ensures that this field, and every other child field, is
     * non-null before the constructor runs.
     */
    @NonNull
    public final FrameLayout bottomLayout;
    /**
     * Looked up as R.id.close, an id that does not match the field name, so renaming the id in the
     * layout means editing bind as well.
     */
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final CardView contentContainer;
    @NonNull
    public final AppCompatImageView dkBg;
    @NonNull
    public final AppCompatImageView dkBgShadow;
    @NonNull
    public final AppCompatImageView dkThemeBg;
    /**
     * Looked up as R.id.keyManagerBtn.
     */
    @NonNull
    public final AppCompatTextView keyManagerButton;
    @NonNull
    public final AppCompatImageView keyView;
    @NonNull
    public final TextView lockStatusTips;
    @NonNull
    public final TextView lockStatusTitle;
    /**
     * Looked up as R.id.moreBtn.
     */
    @NonNull
    public final AppCompatTextView moreButton;
    /**
     * A project view type. The cast in bind throws ClassCastException if the layout puts a
     * different view class at this id.
     */
    @NonNull
    public final DkAppPushTipsView pushTipsView;
    /**
     * Not looked up by id: it is rootView itself, cast in bind, and it is also what getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView roomTitle;
    @NonNull
    public final TextView roomType;
    /**
     * Looked up as R.id.themeDescriptionImg.
     */
    @NonNull
    public final ImageView themeDescriptionImage;
    @NonNull
    public final TextView themeDescriptionText;
    /**
     * Looked up as R.id.themeSwitchImg.
     */
    @NonNull
    public final ImageView themeSwitchImage;
    @NonNull
    public final TextView themeSwitchText;
    @NonNull
    public final TextView title;
    /**
     * Bound from R.id.waveView as a SpreadView. It is the last id that bind checks.
     */
    @NonNull
    public final SpreadView waveView;

    /**
     * Only stores the views and checks none of them, so code that calls it directly, without bind,
     * must pass non-null views itself. rootLayout comes first here, although it is declared late
     * among the fields.
     */
    public DkRequestPageBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout bottomLayout, @NonNull AppCompatImageView closeButton, @NonNull CardView contentContainer, @NonNull AppCompatImageView dkBg, @NonNull AppCompatImageView dkBgShadow, @NonNull AppCompatImageView dkThemeBg, @NonNull AppCompatTextView keyManagerButton, @NonNull AppCompatImageView keyView, @NonNull TextView lockStatusTips, @NonNull TextView lockStatusTitle, @NonNull AppCompatTextView moreButton, @NonNull DkAppPushTipsView pushTipsView, @NonNull TextView roomTitle, @NonNull TextView roomType, @NonNull ImageView themeDescriptionImage, @NonNull TextView themeDescriptionText, @NonNull ImageView themeSwitchImage, @NonNull TextView themeSwitchText, @NonNull TextView title, @NonNull SpreadView waveView) {
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.closeButton = closeButton;
        this.contentContainer = contentContainer;
        this.dkBg = dkBg;
        this.dkBgShadow = dkBgShadow;
        this.dkThemeBg = dkThemeBg;
        this.keyManagerButton = keyManagerButton;
        this.keyView = keyView;
        this.lockStatusTips = lockStatusTips;
        this.lockStatusTitle = lockStatusTitle;
        this.moreButton = moreButton;
        this.pushTipsView = pushTipsView;
        this.roomTitle = roomTitle;
        this.roomType = roomType;
        this.themeDescriptionImage = themeDescriptionImage;
        this.themeDescriptionText = themeDescriptionText;
        this.themeSwitchImage = themeSwitchImage;
        this.themeSwitchText = themeSwitchText;
        this.title = title;
        this.waveView = waveView;
    }

    /**
     * Resolves every child id under rootView and wraps the views, or throws if one is absent. It
     * works for any already-inflated view that is a ConstraintLayout containing all twenty ids,
     * not only for views built by inflate.
     */
    @NonNull
    public static DkRequestPageBinding bind(@NonNull View rootView) {
        // i always holds the id of the current lookup, so when control falls through to the throw
        // it still names the view that was missing.
        int i = R.id.bottomLayout;
        FrameLayout bottomLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        // Each check guards the next lookup, so lookups run in this order and stop at the first
        // absent view. Later ids are never searched once one fails.
        if (bottomLayout != null) {
            i = R.id.close;
            // The cast applies to whatever view carries the id. A view of another class throws
            // ClassCastException here instead of the missing-view exception.
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (closeButton != null) {
                i = R.id.contentContainer;
                CardView contentContainer = (CardView) ViewBindings.findChildViewById(rootView, i);
                if (contentContainer != null) {
                    i = R.id.dkBg;
                    AppCompatImageView dkBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                    if (dkBg != null) {
                        i = R.id.dkBgShadow;
                        AppCompatImageView dkBgShadow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                        if (dkBgShadow != null) {
                            i = R.id.dkThemeBg;
                            AppCompatImageView dkThemeBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                            if (dkThemeBg != null) {
                                i = R.id.keyManagerBtn;
                                AppCompatTextView keyManagerButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                if (keyManagerButton != null) {
                                    i = R.id.keyView;
                                    AppCompatImageView keyView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (keyView != null) {
                                        i = R.id.lockStatusTips;
                                        TextView lockStatusTips = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (lockStatusTips != null) {
                                            i = R.id.lockStatusTitle;
                                            TextView lockStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (lockStatusTitle != null) {
                                                i = R.id.moreBtn;
                                                AppCompatTextView moreButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                if (moreButton != null) {
                                                    i = R.id.pushTipsView;
                                                    DkAppPushTipsView pushTipsView = (DkAppPushTipsView) ViewBindings.findChildViewById(rootView, i);
                                                    if (pushTipsView != null) {
                                                        i = R.id.roomTitle;
                                                        TextView roomTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (roomTitle != null) {
                                                            i = R.id.roomType;
                                                            TextView roomType = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (roomType != null) {
                                                                i = R.id.themeDescriptionImg;
                                                                ImageView themeDescriptionImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                if (themeDescriptionImage != null) {
                                                                    i = R.id.themeDescriptionText;
                                                                    TextView themeDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (themeDescriptionText != null) {
                                                                        i = R.id.themeSwitchImg;
                                                                        ImageView themeSwitchImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (themeSwitchImage != null) {
                                                                            i = R.id.themeSwitchText;
                                                                            TextView themeSwitchText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (themeSwitchText != null) {
                                                                                i = R.id.title;
                                                                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (title != null) {
                                                                                    i = R.id.waveView;
                                                                                    SpreadView waveView = (SpreadView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (waveView != null) {
                                                                                        // Reached only after all twenty lookups succeed. The
                                                                                        // root cast throws ClassCastException if the layout
                                                                                        // root is not a ConstraintLayout.
                                                                                        return new DkRequestPageBinding((ConstraintLayout) rootView, bottomLayout, closeButton, contentContainer, dkBg, dkBgShadow, dkThemeBg, keyManagerButton, keyView, lockStatusTips, lockStatusTitle, moreButton, pushTipsView, roomTitle, roomType, themeDescriptionImage, themeDescriptionText, themeSwitchImage, themeSwitchText, title, waveView);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every lookup through keyView succeeds but R.id.lockStatusTips is absent, i
        // still equals R.id.lockStatusTips, and the message ends with that id's full resource name
        // from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
     * for any container.
     */
    @NonNull
    public static DkRequestPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DkRequestPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches by hand when asked, so parent can still supply
        // layout params during inflation. parent must be non-null when attachToParent is true, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_dk_request_page_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown with root
        // already added to parent.
        return bind(root);
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
