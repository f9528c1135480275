/*
 * Holds typed references to the views of the fragment_account_profile layout, so callers can reach
 * them without repeated lookups. Callers either use an inflate overload, which inflates that
 * layout and hands the new root to bind, or call bind on a root they already have. bind looks up
 * each required child by ID and builds an instance only when every lookup succeeds; otherwise it
 * reports the first ID that was missing. The root view must be a LinearLayout, and it is exposed
 * through getRoot, getRootLayout and two fields.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.custom.ProfileInfoItemView;

import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AccountProfileBinding
        implements ViewBinding {
    /**
     * The inflated root. bind stores this same object here and in rootContainer, and getRoot
     * returns it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ProfileInfoItemView addressItemView;

    @NonNull
    public final ConstraintLayout appBarContainer;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ProfileInfoItemView cdtItemView;

    @NonNull
    public final ProfileInfoItemView changeDwpItemView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ProfileInfoItemView emailItemView;

    @NonNull
    public final ProfileInfoItemView languageItemView;

    @NonNull
    public final ProfileInfoItemView phoneItemView;

    /**
     * When built by bind, this is the same object as rootLayout, because bind passes the cast root
     * view for both parameters.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppBarLayout toolBar;

    @NonNull
    public final ProfileInfoItemView twoFaItemView;

    public AccountProfileBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ProfileInfoItemView addressItemView,
            @NonNull ConstraintLayout appBarContainer,
            @NonNull AppCompatImageView backButton,
            @NonNull ProfileInfoItemView cdtItemView,
            @NonNull ProfileInfoItemView changeDwpItemView,
            @NonNull LinearLayout containerLayout,
            @NonNull ProfileInfoItemView emailItemView,
            @NonNull ProfileInfoItemView languageItemView,
            @NonNull ProfileInfoItemView phoneItemView,
            @NonNull LinearLayout rootContainer,
            @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView title,
            @NonNull AppBarLayout toolBar,
            @NonNull ProfileInfoItemView twoFaItemView
    ) {
        this.rootLayout = rootLayout;
        this.addressItemView = addressItemView;
        this.appBarContainer = appBarContainer;
        this.backButton = backButton;
        this.cdtItemView = cdtItemView;
        this.changeDwpItemView = changeDwpItemView;
        this.containerLayout = containerLayout;
        this.emailItemView = emailItemView;
        this.languageItemView = languageItemView;
        this.phoneItemView = phoneItemView;
        this.rootContainer = rootContainer;
        this.scrollView = scrollView;
        this.title = title;
        this.toolBar = toolBar;
        this.twoFaItemView = twoFaItemView;
    }

    public static @NonNull AccountProfileBinding bind(
            @NonNull View rootView
    ) {
        // viewId is reassigned before each lookup. When a lookup returns null, it still holds the
        // failing ID, so the error path after the nested checks can name it.
        int viewId = R.id.addressItemView;
        ProfileInfoItemView addressItemView = (ProfileInfoItemView) ViewBindings.findChildViewById(
                rootView,
                viewId
        );
        // Each lookup is nested inside the previous null check, so the order is fixed and the
        // first miss skips every later lookup. For example, if emailItemView is absent, control
        // falls out with viewId equal to R.id.emailItemView, and the message names that resource.
        if (addressItemView != null) {
            viewId = R.id.appBarContainer;
            ConstraintLayout appBarContainer = (ConstraintLayout) ViewBindings.findChildViewById(
                    rootView,
                    viewId
            );
            if (appBarContainer != null) {
                viewId = R.id.backButton;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(
                        rootView,
                        viewId
                );
                if (backButton != null) {
                    viewId = R.id.cdtItemView;
                    ProfileInfoItemView cdtItemView = (ProfileInfoItemView) ViewBindings.findChildViewById(
                            rootView,
                            viewId
                    );
                    if (cdtItemView != null) {
                        viewId = R.id.change_dwp_item_view;
                        ProfileInfoItemView changeDwpItemView = (ProfileInfoItemView) ViewBindings.findChildViewById(
                                rootView,
                                viewId
                        );
                        if (changeDwpItemView != null) {
                            viewId = R.id.containerLayout;
                            LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(
                                    rootView,
                                    viewId
                            );
                            if (containerLayout != null) {
                                viewId = R.id.emailItemView;
                                ProfileInfoItemView emailItemView = (ProfileInfoItemView) ViewBindings.findChildViewById(
                                        rootView,
                                        viewId
                                );
                                if (emailItemView != null) {
                                    viewId = R.id.languageItemView;
                                    ProfileInfoItemView languageItemView = (ProfileInfoItemView) ViewBindings.findChildViewById(
                                            rootView,
                                            viewId
                                    );
                                    if (languageItemView != null) {
                                        viewId = R.id.phoneItemView;
                                        ProfileInfoItemView phoneItemView = (ProfileInfoItemView) ViewBindings.findChildViewById(
                                                rootView,
                                                viewId
                                        );
                                        if (phoneItemView != null) {
                                            // The root is cast only after the first nine children
                                            // have been found. A root that is not a LinearLayout
                                            // then throws ClassCastException here instead of
                                            // reaching the missing-view message.
                                            LinearLayout rootLayout = (LinearLayout) rootView;
                                            viewId = R.id.scrollView;
                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(
                                                    rootView,
                                                    viewId
                                            );
                                            if (scrollView != null) {
                                                viewId = R.id.title;
                                                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(
                                                        rootView,
                                                        viewId
                                                );
                                                if (title != null) {
                                                    viewId = R.id.toolBar;
                                                    AppBarLayout toolBar = (AppBarLayout) ViewBindings.findChildViewById(
                                                            rootView,
                                                            viewId
                                                    );
                                                    if (toolBar != null) {
                                                        viewId = R.id.twoFaItemView;
                                                        ProfileInfoItemView twoFaItemView = (ProfileInfoItemView) ViewBindings.findChildViewById(
                                                                rootView,
                                                                viewId
                                                        );
                                                        if (twoFaItemView != null) {
                                                            // rootLayout is passed twice, once for rootLayout
                                                            // and once for rootContainer, so both fields refer
                                                            // to the root view.
                                                            return new AccountProfileBinding(
                                                                    rootLayout,
                                                                    addressItemView,
                                                                    appBarContainer,
                                                                    backButton,
                                                                    cdtItemView,
                                                                    changeDwpItemView,
                                                                    containerLayout,
                                                                    emailItemView,
                                                                    languageItemView,
                                                                    phoneItemView,
                                                                    rootLayout,
                                                                    scrollView,
                                                                    title,
                                                                    toolBar,
                                                                    twoFaItemView
                                                            );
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
        // Reached only when some lookup returned null. getResourceName turns viewId into its
        // resource name, and the message appends that name to the fixed prefix.
        NullPointerHelper.throwNullPointer("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(
                        viewId
                )
        ));
        // Gives the method a return statement on the missing-view path after the helper call.
        return null;
    }

    /**
     * Passes a null parent and false, so the root is attached nowhere and takes no layout params
     * from a parent.
     */
    public static @NonNull AccountProfileBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater,
                null,
                false
        );
    }

    public static @NonNull AccountProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation always passes false for attaching, so parent only supplies layout params here.
        // Attaching is done separately, below, according to attachToParent.
        View root = inflater.inflate(
                R.layout.fragment_account_profile,
                parent,
                false
        );
        // When attachToParent is true, parent must be non-null, because addView is called on it. A
        // null parent with true fails at this line.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view is reported only once the root has already
        // been added to parent.
        return AccountProfileBinding.bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public @NonNull View getRoot() {
        // Returns the same object as getRootLayout, typed as View for the ViewBinding interface.
        return rootLayout;
    }
}
