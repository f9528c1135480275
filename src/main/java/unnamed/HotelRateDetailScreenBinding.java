/*
 * Inflates a layout resource, or accepts an already inflated root, finds each required child view
 * by id and exposes them as final typed fields. Both inflate overloads funnel into bind. bind
 * looks up the children in a fixed order and either builds the binding from all of them or throws,
 * naming the first id it could not find. An instance holds nothing beyond these view references,
 * and bind never returns one with a missing view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;

import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HotelRateDetailScreenBinding implements ViewBinding {

    /**
     * The root view itself, returned by getRoot; unlike every other field it is not looked up by
     * id but cast from the view passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A ComposeView, the Android view that hosts Compose UI content inside this view-based layout.
     */
    @NonNull
    public final ComposeView addOnsDetailView;
    @NonNull
    public final ConstraintLayout appBarContainer;
    /**
     * An image view, not a text view; the lookup in bind casts to AppCompatImageView, so the
     * layout must use that class or a subclass.
     */
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView bookNow;
    @NonNull
    public final ConstraintLayout bookingLayout;
    @NonNull
    public final AppCompatTextView cancelPolicyText;
    @NonNull
    public final AppCompatTextView cancelPolicyTitle;
    @NonNull
    public final AppCompatTextView dateTitle;
    @NonNull
    public final AppCompatTextView descText;
    @NonNull
    public final AppCompatTextView descTitle;
    /**
     * Declared as plain TextView rather than AppCompatTextView, so any TextView subclass in the
     * layout satisfies the lookup.
     */
    @NonNull
    public final TextView displayCurr;
    @NonNull
    public final AppCompatTextView guaranteePolicyText;
    @NonNull
    public final AppCompatTextView guaranteePolicyTitle;
    @NonNull
    public final AppCompatTextView numPersonText;
    @NonNull
    public final AppCompatTextView numPersonTitle;
    /**
     * The layout fields use LinearLayoutCompat while the container fields use LinearLayout; the
     * two classes are unrelated, so swapping one for the other in the layout makes the cast in
     * bind fail.
     */
    @NonNull
    public final LinearLayoutCompat pointsLayout;
    @NonNull
    public final AppCompatTextView pointsText;
    @NonNull
    public final AppCompatTextView preauthTag;
    /**
     * A plain LinearLayout; see the note on pointsLayout about not mixing it with
     * LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayout pricePerNightContainer;
    @NonNull
    public final AppCompatTextView pricePerNightTitle;
    @NonNull
    public final AppCompatTextView ratePriceDetail;
    @NonNull
    public final AppCompatTextView roomName;
    @NonNull
    public final AppCompatTextView roomPlanText;
    @NonNull
    public final AppCompatTextView roomPrice;
    @NonNull
    public final AppCompatTextView roomTypeText;
    @NonNull
    public final AppCompatTextView roomTypeTitle;
    /**
     * Typed as ScrollView, so the layout needs ScrollView or a subclass under this id.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout serviceFeeContainer;
    @NonNull
    public final LinearLayoutCompat serviceFeeLayout;
    @NonNull
    public final AppCompatTextView serviceFeeText;
    @NonNull
    public final AppCompatTextView serviceFeeTitle;
    @NonNull
    public final LinearLayoutCompat subtotalPriceLayout;
    @NonNull
    public final AppCompatTextView subtotalPriceText;
    @NonNull
    public final AppCompatTextView subtotalPriceTitle;
    @NonNull
    public final LinearLayout taxContainer;
    @NonNull
    public final LinearLayoutCompat taxLayout;
    @NonNull
    public final AppCompatTextView taxText;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Typed as AppBarLayout; the bind lookup casts to that class.
     */
    @NonNull
    public final AppBarLayout toolBar;
    @NonNull
    public final AppCompatTextView totalPriceText;
    /**
     * Declared as TextView rather than a button class, so any TextView subclass in the layout
     * satisfies it.
     */
    @NonNull
    public final TextView updateAddOnsButton;

    /**
     * Only stores the given references; the NonNull annotations are not checked at run time, so
     * bind is the path that guarantees every view is present.
     */
    public HotelRateDetailScreenBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ComposeView addOnsDetailView, @NonNull ConstraintLayout appBarContainer,
            @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView bookNow,
            @NonNull ConstraintLayout bookingLayout, @NonNull AppCompatTextView cancelPolicyText,
            @NonNull AppCompatTextView cancelPolicyTitle, @NonNull AppCompatTextView dateTitle,
            @NonNull AppCompatTextView descText, @NonNull AppCompatTextView descTitle,
            @NonNull TextView displayCurr, @NonNull AppCompatTextView guaranteePolicyText,
            @NonNull AppCompatTextView guaranteePolicyTitle, @NonNull AppCompatTextView numPersonText,
            @NonNull AppCompatTextView numPersonTitle, @NonNull LinearLayoutCompat pointsLayout,
            @NonNull AppCompatTextView pointsText, @NonNull AppCompatTextView preauthTag,
            @NonNull LinearLayout pricePerNightContainer,
            @NonNull AppCompatTextView pricePerNightTitle, @NonNull AppCompatTextView ratePriceDetail,
            @NonNull AppCompatTextView roomName, @NonNull AppCompatTextView roomPlanText,
            @NonNull AppCompatTextView roomPrice, @NonNull AppCompatTextView roomTypeText,
            @NonNull AppCompatTextView roomTypeTitle, @NonNull ScrollView scrollView,
            @NonNull LinearLayout serviceFeeContainer,
            @NonNull LinearLayoutCompat serviceFeeLayout,
            @NonNull AppCompatTextView serviceFeeText, @NonNull AppCompatTextView serviceFeeTitle,
            @NonNull LinearLayoutCompat subtotalPriceLayout,
            @NonNull AppCompatTextView subtotalPriceText,
            @NonNull AppCompatTextView subtotalPriceTitle, @NonNull LinearLayout taxContainer,
            @NonNull LinearLayoutCompat taxLayout, @NonNull AppCompatTextView taxText,
            @NonNull AppCompatTextView title, @NonNull AppBarLayout toolBar,
            @NonNull AppCompatTextView totalPriceText, @NonNull TextView updateAddOnsButton) {
        this.rootLayout = rootLayout;
        this.addOnsDetailView = addOnsDetailView;
        this.appBarContainer = appBarContainer;
        this.backButton = backButton;
        this.bookNow = bookNow;
        this.bookingLayout = bookingLayout;
        this.cancelPolicyText = cancelPolicyText;
        this.cancelPolicyTitle = cancelPolicyTitle;
        this.dateTitle = dateTitle;
        this.descText = descText;
        this.descTitle = descTitle;
        this.displayCurr = displayCurr;
        this.guaranteePolicyText = guaranteePolicyText;
        this.guaranteePolicyTitle = guaranteePolicyTitle;
        this.numPersonText = numPersonText;
        this.numPersonTitle = numPersonTitle;
        this.pointsLayout = pointsLayout;
        this.pointsText = pointsText;
        this.preauthTag = preauthTag;
        this.pricePerNightContainer = pricePerNightContainer;
        this.pricePerNightTitle = pricePerNightTitle;
        this.ratePriceDetail = ratePriceDetail;
        this.roomName = roomName;
        this.roomPlanText = roomPlanText;
        this.roomPrice = roomPrice;
        this.roomTypeText = roomTypeText;
        this.roomTypeTitle = roomTypeTitle;
        this.scrollView = scrollView;
        this.serviceFeeContainer = serviceFeeContainer;
        this.serviceFeeLayout = serviceFeeLayout;
        this.serviceFeeText = serviceFeeText;
        this.serviceFeeTitle = serviceFeeTitle;
        this.subtotalPriceLayout = subtotalPriceLayout;
        this.subtotalPriceText = subtotalPriceText;
        this.subtotalPriceTitle = subtotalPriceTitle;
        this.taxContainer = taxContainer;
        this.taxLayout = taxLayout;
        this.taxText = taxText;
        this.title = title;
        this.toolBar = toolBar;
        this.totalPriceText = totalPriceText;
        this.updateAddOnsButton = updateAddOnsButton;
    }

    /**
     * Returns the same root each time, as the ViewBinding contract expects.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the inflater cannot resolve the root's layout_ attributes against a
     * container, and the result is left unattached.
     */
    @NonNull
    public static HotelRateDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelRateDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root
        // instead of the parent, so bind receives the right view; the parent is still passed so
        // the root gets layout parameters from it.
        View root = inflater.inflate(R.layout.activity_hotel_rate_detail_screen, parent, false);
        // Attaching is done by hand after inflation, so a null parent with attachToParent true
        // throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any view missing from the inflated layout makes bind throw, so inflate never returns a
        // partial binding.
        return bind(root);
    }

    /**
     * Finds each child by id under rootView and builds the binding only if all of them are
     * present. rootView must be the layout's ConstraintLayout root, because it is cast to that
     * class when the binding is built.
     */
    @NonNull
    public static HotelRateDetailScreenBinding bind(@NonNull View rootView) {
        // Every lookup stores its id first, so the failure below can name the missing view.
        int id;
        // A break from this labelled block skips the return and lands on the throw below, with id
        // still holding the view that was not found.
        missingId: {
            id = R.id.addOnsDetailView;
            // findChildViewById searches the views under rootView but not rootView itself; its
            // generic result is cast to the declared type here, so a view of the wrong class
            // throws ClassCastException rather than falling through to the missing-view error.
            ComposeView addOnsDetailView = ViewBindings.findChildViewById(rootView, id);
            // Each check breaks out at the first missing view, so when several views are absent
            // only the earliest in this order is reported; for example, if both bookNow and
            // taxText are missing, the message names bookNow.
            if (addOnsDetailView == null) {
                break missingId;
            }

            id = R.id.appBarContainer;
            ConstraintLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (appBarContainer == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bookNow;
            AppCompatTextView bookNow = ViewBindings.findChildViewById(rootView, id);
            if (bookNow == null) {
                break missingId;
            }

            id = R.id.bookingLayout;
            ConstraintLayout bookingLayout = ViewBindings.findChildViewById(rootView, id);
            if (bookingLayout == null) {
                break missingId;
            }

            id = R.id.cancelPolicyText;
            AppCompatTextView cancelPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (cancelPolicyText == null) {
                break missingId;
            }

            id = R.id.cancelPolicyTitle;
            AppCompatTextView cancelPolicyTitle = ViewBindings.findChildViewById(rootView, id);
            if (cancelPolicyTitle == null) {
                break missingId;
            }

            id = R.id.dateTitle;
            AppCompatTextView dateTitle = ViewBindings.findChildViewById(rootView, id);
            if (dateTitle == null) {
                break missingId;
            }

            id = R.id.descText;
            AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.descTitle;
            AppCompatTextView descTitle = ViewBindings.findChildViewById(rootView, id);
            if (descTitle == null) {
                break missingId;
            }

            id = R.id.displayCurr;
            // Read as a plain TextView, matching its field.
            TextView displayCurr = ViewBindings.findChildViewById(rootView, id);
            if (displayCurr == null) {
                break missingId;
            }

            id = R.id.guaranteePolicyText;
            AppCompatTextView guaranteePolicyText = ViewBindings.findChildViewById(rootView, id);
            if (guaranteePolicyText == null) {
                break missingId;
            }

            id = R.id.guaranteePolicyTitle;
            AppCompatTextView guaranteePolicyTitle = ViewBindings.findChildViewById(rootView, id);
            if (guaranteePolicyTitle == null) {
                break missingId;
            }

            id = R.id.numPersonText;
            AppCompatTextView numPersonText = ViewBindings.findChildViewById(rootView, id);
            if (numPersonText == null) {
                break missingId;
            }

            id = R.id.numPersonTitle;
            AppCompatTextView numPersonTitle = ViewBindings.findChildViewById(rootView, id);
            if (numPersonTitle == null) {
                break missingId;
            }

            id = R.id.pointsLayout;
            // Cast to LinearLayoutCompat; a LinearLayout under this id in the layout would throw
            // ClassCastException here.
            LinearLayoutCompat pointsLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointsLayout == null) {
                break missingId;
            }

            id = R.id.pointsText;
            AppCompatTextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.preauthTag;
            AppCompatTextView preauthTag = ViewBindings.findChildViewById(rootView, id);
            if (preauthTag == null) {
                break missingId;
            }

            id = R.id.pricePerNightContainer;
            // Cast to LinearLayout; a LinearLayoutCompat under this id would throw
            // ClassCastException here.
            LinearLayout pricePerNightContainer = ViewBindings.findChildViewById(rootView, id);
            if (pricePerNightContainer == null) {
                break missingId;
            }

            id = R.id.pricePerNightTitle;
            AppCompatTextView pricePerNightTitle = ViewBindings.findChildViewById(rootView, id);
            if (pricePerNightTitle == null) {
                break missingId;
            }

            id = R.id.ratePriceDetail;
            AppCompatTextView ratePriceDetail = ViewBindings.findChildViewById(rootView, id);
            if (ratePriceDetail == null) {
                break missingId;
            }

            id = R.id.roomName;
            AppCompatTextView roomName = ViewBindings.findChildViewById(rootView, id);
            if (roomName == null) {
                break missingId;
            }

            id = R.id.roomPlanText;
            AppCompatTextView roomPlanText = ViewBindings.findChildViewById(rootView, id);
            if (roomPlanText == null) {
                break missingId;
            }

            id = R.id.roomPrice;
            AppCompatTextView roomPrice = ViewBindings.findChildViewById(rootView, id);
            if (roomPrice == null) {
                break missingId;
            }

            id = R.id.roomTypeText;
            AppCompatTextView roomTypeText = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeText == null) {
                break missingId;
            }

            id = R.id.roomTypeTitle;
            AppCompatTextView roomTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // Cast to ScrollView.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.serviceFeeContainer;
            LinearLayout serviceFeeContainer = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeeContainer == null) {
                break missingId;
            }

            id = R.id.serviceFeeLayout;
            LinearLayoutCompat serviceFeeLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeeLayout == null) {
                break missingId;
            }

            id = R.id.serviceFeeText;
            AppCompatTextView serviceFeeText = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeeText == null) {
                break missingId;
            }

            id = R.id.serviceFeeTitle;
            AppCompatTextView serviceFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeeTitle == null) {
                break missingId;
            }

            id = R.id.subtotalPriceLayout;
            LinearLayoutCompat subtotalPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (subtotalPriceLayout == null) {
                break missingId;
            }

            id = R.id.subtotalPriceText;
            AppCompatTextView subtotalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (subtotalPriceText == null) {
                break missingId;
            }

            id = R.id.subtotalPriceTitle;
            AppCompatTextView subtotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (subtotalPriceTitle == null) {
                break missingId;
            }

            id = R.id.taxContainer;
            LinearLayout taxContainer = ViewBindings.findChildViewById(rootView, id);
            if (taxContainer == null) {
                break missingId;
            }

            id = R.id.taxLayout;
            LinearLayoutCompat taxLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxLayout == null) {
                break missingId;
            }

            id = R.id.taxText;
            AppCompatTextView taxText = ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolBar;
            // Cast to AppBarLayout.
            AppBarLayout toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.totalPriceText;
            AppCompatTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }

            id = R.id.updateAddOnsButton;
            // The last lookup; once it passes, every child needed by the constructor is known to
            // be non-null.
            TextView updateAddOnsButton = ViewBindings.findChildViewById(rootView, id);
            if (updateAddOnsButton == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; if the layout's root is not a
            // ConstraintLayout, the cast of rootView throws ClassCastException here.
            return new HotelRateDetailScreenBinding((ConstraintLayout) rootView, addOnsDetailView,
                appBarContainer, backButton, bookNow, bookingLayout, cancelPolicyText,
                cancelPolicyTitle, dateTitle, descText, descTitle, displayCurr,
                guaranteePolicyText, guaranteePolicyTitle, numPersonText, numPersonTitle,
                pointsLayout, pointsText, preauthTag, pricePerNightContainer, pricePerNightTitle,
                ratePriceDetail, roomName, roomPlanText, roomPrice, roomTypeText, roomTypeTitle,
                scrollView, serviceFeeContainer, serviceFeeLayout, serviceFeeText,
                serviceFeeTitle, subtotalPriceLayout, subtotalPriceText, subtotalPriceTitle,
                taxContainer, taxLayout, taxText, title, toolBar, totalPriceText,
                updateAddOnsButton);
        }
        // Reached only by a break; getResourceName turns the stored id into its package:type/entry
        // form, so a layout missing taxText yields a message ending in id/taxText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
