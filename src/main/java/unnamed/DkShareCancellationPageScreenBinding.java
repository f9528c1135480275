/*
 * Holds typed references to every required view of the share-cancellation page layout: the app
 * bar, the four numbered cancel rows, the close button, the content area, a loading view, a notice
 * area, the room name and the title. inflate inflates the layout resource and then passes its root
 * to bind, and bind can also be called directly on a root that is already inflated. bind resolves
 * each child by id and throws on the first one that is absent, so a binding it returns has all
 * twenty-one view fields set. The root must be a ConstraintLayout, because bind casts it to that
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.custom.TopRoundConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields that are not views of a single kind come in four numbered rows, each made of a checkbox,
 * a layout and a name numbered 1 to 4. They are separate fields rather than arrays, so code
 * working across the rows must address each one by name.
 */
public final class DkShareCancellationPageScreenBinding implements ViewBinding {
    /**
     * Top view of the inflated layout; getRootLayout and getRoot both return this same object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout appBarContainer;

    @NonNull
    public final LinearLayoutCompat appbar;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final AppCompatCheckBox cancelCheckbox1;

    @NonNull
    public final AppCompatCheckBox cancelCheckbox2;

    @NonNull
    public final AppCompatCheckBox cancelCheckbox3;

    @NonNull
    public final AppCompatCheckBox cancelCheckbox4;

    @NonNull
    public final LinearLayoutCompat cancelLayout1;

    @NonNull
    public final LinearLayoutCompat cancelLayout2;

    @NonNull
    public final LinearLayoutCompat cancelLayout3;

    @NonNull
    public final LinearLayoutCompat cancelLayout4;

    @NonNull
    public final TextView cancelName1;

    @NonNull
    public final TextView cancelName2;

    @NonNull
    public final TextView cancelName3;

    @NonNull
    public final TextView cancelName4;

    @NonNull
    public final AppCompatImageView close;

    /**
     * Uses the custom TopRoundConstraintLayout type, so the view under this id in the layout must
     * be of that type or a subclass.
     */
    @NonNull
    public final TopRoundConstraintLayout contentLayout;

    /**
     * Uses the custom LoadingView type, so the view under this id must be of that type or a
     * subclass.
     */
    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final LinearLayoutCompat noticeLayout;

    @NonNull
    public final TextView roomName;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Stores the given views exactly as passed, with no lookups and no null checks. bind is the
     * path that confirms each view exists before calling this.
     */
    public DkShareCancellationPageScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout appBarContainer, @NonNull LinearLayoutCompat appbar,
            @NonNull TextView cancelBtn, @NonNull AppCompatCheckBox cancelCheckbox1,
            @NonNull AppCompatCheckBox cancelCheckbox2,
            @NonNull AppCompatCheckBox cancelCheckbox3,
            @NonNull AppCompatCheckBox cancelCheckbox4,
            @NonNull LinearLayoutCompat cancelLayout1, @NonNull LinearLayoutCompat cancelLayout2,
            @NonNull LinearLayoutCompat cancelLayout3, @NonNull LinearLayoutCompat cancelLayout4,
            @NonNull TextView cancelName1, @NonNull TextView cancelName2,
            @NonNull TextView cancelName3, @NonNull TextView cancelName4,
            @NonNull AppCompatImageView close, @NonNull TopRoundConstraintLayout contentLayout,
            @NonNull LoadingView loadingView, @NonNull LinearLayoutCompat noticeLayout,
            @NonNull TextView roomName, @NonNull AppCompatTextView title) {
        this.root = rootView;
        this.appBarContainer = appBarContainer;
        this.appbar = appbar;
        this.cancelBtn = cancelBtn;
        this.cancelCheckbox1 = cancelCheckbox1;
        this.cancelCheckbox2 = cancelCheckbox2;
        this.cancelCheckbox3 = cancelCheckbox3;
        this.cancelCheckbox4 = cancelCheckbox4;
        this.cancelLayout1 = cancelLayout1;
        this.cancelLayout2 = cancelLayout2;
        this.cancelLayout3 = cancelLayout3;
        this.cancelLayout4 = cancelLayout4;
        this.cancelName1 = cancelName1;
        this.cancelName2 = cancelName2;
        this.cancelName3 = cancelName3;
        this.cancelName4 = cancelName4;
        this.close = close;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.noticeLayout = noticeLayout;
        this.roomName = roomName;
        this.title = title;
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
    public static DkShareCancellationPageScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so it can generate layout params. Attaching is a
     * separate step so that bind always receives the layout's own root.
     */
    @NonNull
    public static DkShareCancellationPageScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false because inflating with true would return the parent rather than
        // the new root, and bind would then search the wrong view.
        final View root = inflater.inflate(R.layout.fragment_dk_share_cancellation_page_screen, parent, false);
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
    public static DkShareCancellationPageScreenBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump to the error path while id still holds the
        // id that failed. For example, if cancelLayout3 is absent, the break leaves id equal to
        // R.id.cancelLayout3, and the nine views found before it are discarded.
        missingId: {
            // Lookups run in field order. When several views are missing, this order decides which
            // one the exception names.
            id = R.id.appBarContainer;
            final FrameLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (appBarContainer == null) {
                break missingId;
            }

            id = R.id.appbar;
            final LinearLayoutCompat appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            final TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            // The four checkboxes are looked up one by one. A missing later one, such as
            // cancelCheckbox4, is reported only after the first three are found.
            id = R.id.cancelCheckbox1;
            final AppCompatCheckBox cancelCheckbox1 = ViewBindings.findChildViewById(rootView, id);
            if (cancelCheckbox1 == null) {
                break missingId;
            }

            id = R.id.cancelCheckbox2;
            final AppCompatCheckBox cancelCheckbox2 = ViewBindings.findChildViewById(rootView, id);
            if (cancelCheckbox2 == null) {
                break missingId;
            }

            id = R.id.cancelCheckbox3;
            final AppCompatCheckBox cancelCheckbox3 = ViewBindings.findChildViewById(rootView, id);
            if (cancelCheckbox3 == null) {
                break missingId;
            }

            id = R.id.cancelCheckbox4;
            final AppCompatCheckBox cancelCheckbox4 = ViewBindings.findChildViewById(rootView, id);
            if (cancelCheckbox4 == null) {
                break missingId;
            }

            id = R.id.cancelLayout1;
            final LinearLayoutCompat cancelLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout1 == null) {
                break missingId;
            }

            id = R.id.cancelLayout2;
            final LinearLayoutCompat cancelLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout2 == null) {
                break missingId;
            }

            id = R.id.cancelLayout3;
            final LinearLayoutCompat cancelLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout3 == null) {
                break missingId;
            }

            id = R.id.cancelLayout4;
            final LinearLayoutCompat cancelLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout4 == null) {
                break missingId;
            }

            id = R.id.cancelName1;
            final TextView cancelName1 = ViewBindings.findChildViewById(rootView, id);
            if (cancelName1 == null) {
                break missingId;
            }

            id = R.id.cancelName2;
            final TextView cancelName2 = ViewBindings.findChildViewById(rootView, id);
            if (cancelName2 == null) {
                break missingId;
            }

            id = R.id.cancelName3;
            final TextView cancelName3 = ViewBindings.findChildViewById(rootView, id);
            if (cancelName3 == null) {
                break missingId;
            }

            id = R.id.cancelName4;
            final TextView cancelName4 = ViewBindings.findChildViewById(rootView, id);
            if (cancelName4 == null) {
                break missingId;
            }

            id = R.id.close;
            final AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            // findChildViewById returns the view cast to the declared type, so a view of another
            // type under this id fails with a ClassCastException rather than a null result.
            final TopRoundConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.loadingView;
            final LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.noticeLayout;
            final LinearLayoutCompat noticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeLayout == null) {
                break missingId;
            }

            id = R.id.roomName;
            final TextView roomName = ViewBindings.findChildViewById(rootView, id);
            if (roomName == null) {
                break missingId;
            }

            id = R.id.title;
            final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new DkShareCancellationPageScreenBinding((ConstraintLayout) rootView,
                                                            appBarContainer, appbar, cancelBtn, cancelCheckbox1, cancelCheckbox2, cancelCheckbox3,
                                                            cancelCheckbox4, cancelLayout1, cancelLayout2, cancelLayout3, cancelLayout4,
                                                            cancelName1, cancelName2, cancelName3, cancelName4, close, contentLayout, loadingView,
                                                            noticeLayout, roomName, title);
        }
        // Reached only through a break. getResourceName turns the numeric id into its readable
        // package:type/entry form for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so code that catches binding
        // failures has to expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
