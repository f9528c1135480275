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
 * Holds the views of fragment_search_hotel_rate_detail that the code uses.
 */
public final class FragmentSearchHotelRateDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bookNow;

    @NonNull
    public final AppCompatTextView roomTypeText;

    @NonNull
    public final AppCompatTextView roomPlanText;

    @NonNull
    public final AppCompatTextView numPersonText;

    @NonNull
    public final AppCompatTextView descTitle;

    @NonNull
    public final AppCompatTextView descText;

    @NonNull
    public final LinearLayout pricePerNightContainer;

    @NonNull
    public final AppCompatTextView dateTitle;

    @NonNull
    public final AppCompatTextView pricePerNightTitle;

    @NonNull
    public final View priceDivider;

    @NonNull
    public final AppCompatTextView subtotalPriceTitle;

    @NonNull
    public final AppCompatTextView subtotalPriceText;

    @NonNull
    public final View subtotalPriceDivider;

    @NonNull
    public final AppCompatTextView serviceFeeTitle;

    @NonNull
    public final AppCompatTextView serviceFeeText;

    @NonNull
    public final LinearLayout serviceFeeContainer;

    @NonNull
    public final View serviceFeeDivider;

    @NonNull
    public final AppCompatTextView taxTitle;

    @NonNull
    public final AppCompatTextView taxText;

    @NonNull
    public final LinearLayout taxContainer;

    @NonNull
    public final View taxDivider;

    @NonNull
    public final AppCompatTextView pointsTitle;

    @NonNull
    public final AppCompatTextView pointsText;

    @NonNull
    public final View pointsDivider;

    @NonNull
    public final AppCompatTextView totalPriceText;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final LinearLayout serviceFeePolicyGroup;

    @NonNull
    public final LinearLayout cancelPolicyGroup;

    @NonNull
    public final AppCompatTextView cancelPolicyText;

    @NonNull
    public final LinearLayout guaranteePolicyGroup;

    @NonNull
    public final AppCompatTextView guaranteePolicyText;

    private FragmentSearchHotelRateDetailBinding(@NonNull LinearLayout rootView, @NonNull View bookNow, @NonNull AppCompatTextView roomTypeText, @NonNull AppCompatTextView roomPlanText, @NonNull AppCompatTextView numPersonText, @NonNull AppCompatTextView descTitle, @NonNull AppCompatTextView descText, @NonNull LinearLayout pricePerNightContainer, @NonNull AppCompatTextView dateTitle, @NonNull AppCompatTextView pricePerNightTitle, @NonNull View priceDivider, @NonNull AppCompatTextView subtotalPriceTitle, @NonNull AppCompatTextView subtotalPriceText, @NonNull View subtotalPriceDivider, @NonNull AppCompatTextView serviceFeeTitle, @NonNull AppCompatTextView serviceFeeText, @NonNull LinearLayout serviceFeeContainer, @NonNull View serviceFeeDivider, @NonNull AppCompatTextView taxTitle, @NonNull AppCompatTextView taxText, @NonNull LinearLayout taxContainer, @NonNull View taxDivider, @NonNull AppCompatTextView pointsTitle, @NonNull AppCompatTextView pointsText, @NonNull View pointsDivider, @NonNull AppCompatTextView totalPriceText, @NonNull AppCompatImageView backButton, @NonNull LinearLayout serviceFeePolicyGroup, @NonNull LinearLayout cancelPolicyGroup, @NonNull AppCompatTextView cancelPolicyText, @NonNull LinearLayout guaranteePolicyGroup, @NonNull AppCompatTextView guaranteePolicyText) {
        this.rootView = rootView;
        this.bookNow = bookNow;
        this.roomTypeText = roomTypeText;
        this.roomPlanText = roomPlanText;
        this.numPersonText = numPersonText;
        this.descTitle = descTitle;
        this.descText = descText;
        this.pricePerNightContainer = pricePerNightContainer;
        this.dateTitle = dateTitle;
        this.pricePerNightTitle = pricePerNightTitle;
        this.priceDivider = priceDivider;
        this.subtotalPriceTitle = subtotalPriceTitle;
        this.subtotalPriceText = subtotalPriceText;
        this.subtotalPriceDivider = subtotalPriceDivider;
        this.serviceFeeTitle = serviceFeeTitle;
        this.serviceFeeText = serviceFeeText;
        this.serviceFeeContainer = serviceFeeContainer;
        this.serviceFeeDivider = serviceFeeDivider;
        this.taxTitle = taxTitle;
        this.taxText = taxText;
        this.taxContainer = taxContainer;
        this.taxDivider = taxDivider;
        this.pointsTitle = pointsTitle;
        this.pointsText = pointsText;
        this.pointsDivider = pointsDivider;
        this.totalPriceText = totalPriceText;
        this.backButton = backButton;
        this.serviceFeePolicyGroup = serviceFeePolicyGroup;
        this.cancelPolicyGroup = cancelPolicyGroup;
        this.cancelPolicyText = cancelPolicyText;
        this.guaranteePolicyGroup = guaranteePolicyGroup;
        this.guaranteePolicyText = guaranteePolicyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchHotelRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchHotelRateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_hotel_rate_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchHotelRateDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bookNow;
            View bookNow = ViewBindings.findChildViewById(rootView, id);
            if (bookNow == null) {
                break missingId;
            }

            id = R.id.roomTypeText;
            AppCompatTextView roomTypeText = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeText == null) {
                break missingId;
            }

            id = R.id.roomPlanText;
            AppCompatTextView roomPlanText = ViewBindings.findChildViewById(rootView, id);
            if (roomPlanText == null) {
                break missingId;
            }

            id = R.id.numPersonText;
            AppCompatTextView numPersonText = ViewBindings.findChildViewById(rootView, id);
            if (numPersonText == null) {
                break missingId;
            }

            id = R.id.descTitle;
            AppCompatTextView descTitle = ViewBindings.findChildViewById(rootView, id);
            if (descTitle == null) {
                break missingId;
            }

            id = R.id.descText;
            AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.pricePerNightContainer;
            LinearLayout pricePerNightContainer = ViewBindings.findChildViewById(rootView, id);
            if (pricePerNightContainer == null) {
                break missingId;
            }

            id = R.id.dateTitle;
            AppCompatTextView dateTitle = ViewBindings.findChildViewById(rootView, id);
            if (dateTitle == null) {
                break missingId;
            }

            id = R.id.pricePerNightTitle;
            AppCompatTextView pricePerNightTitle = ViewBindings.findChildViewById(rootView, id);
            if (pricePerNightTitle == null) {
                break missingId;
            }

            id = R.id.priceDivider;
            View priceDivider = ViewBindings.findChildViewById(rootView, id);
            if (priceDivider == null) {
                break missingId;
            }

            id = R.id.subtotalPriceTitle;
            AppCompatTextView subtotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (subtotalPriceTitle == null) {
                break missingId;
            }

            id = R.id.subtotalPriceText;
            AppCompatTextView subtotalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (subtotalPriceText == null) {
                break missingId;
            }

            id = R.id.subtotalPriceDivider;
            View subtotalPriceDivider = ViewBindings.findChildViewById(rootView, id);
            if (subtotalPriceDivider == null) {
                break missingId;
            }

            id = R.id.serviceFeeTitle;
            AppCompatTextView serviceFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeeTitle == null) {
                break missingId;
            }

            id = R.id.serviceFeeText;
            AppCompatTextView serviceFeeText = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeeText == null) {
                break missingId;
            }

            id = R.id.serviceFeeContainer;
            LinearLayout serviceFeeContainer = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeeContainer == null) {
                break missingId;
            }

            id = R.id.serviceFeeDivider;
            View serviceFeeDivider = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeeDivider == null) {
                break missingId;
            }

            id = R.id.taxTitle;
            AppCompatTextView taxTitle = ViewBindings.findChildViewById(rootView, id);
            if (taxTitle == null) {
                break missingId;
            }

            id = R.id.taxText;
            AppCompatTextView taxText = ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }

            id = R.id.taxContainer;
            LinearLayout taxContainer = ViewBindings.findChildViewById(rootView, id);
            if (taxContainer == null) {
                break missingId;
            }

            id = R.id.taxDivider;
            View taxDivider = ViewBindings.findChildViewById(rootView, id);
            if (taxDivider == null) {
                break missingId;
            }

            id = R.id.pointsTitle;
            AppCompatTextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
            if (pointsTitle == null) {
                break missingId;
            }

            id = R.id.pointsText;
            AppCompatTextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.pointsDivider;
            View pointsDivider = ViewBindings.findChildViewById(rootView, id);
            if (pointsDivider == null) {
                break missingId;
            }

            id = R.id.totalPriceText;
            AppCompatTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.serviceFeePolicyGroup;
            LinearLayout serviceFeePolicyGroup = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeePolicyGroup == null) {
                break missingId;
            }

            id = R.id.cancelPolicyGroup;
            LinearLayout cancelPolicyGroup = ViewBindings.findChildViewById(rootView, id);
            if (cancelPolicyGroup == null) {
                break missingId;
            }

            id = R.id.cancelPolicyText;
            AppCompatTextView cancelPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (cancelPolicyText == null) {
                break missingId;
            }

            id = R.id.guaranteePolicyGroup;
            LinearLayout guaranteePolicyGroup = ViewBindings.findChildViewById(rootView, id);
            if (guaranteePolicyGroup == null) {
                break missingId;
            }

            id = R.id.guaranteePolicyText;
            AppCompatTextView guaranteePolicyText = ViewBindings.findChildViewById(rootView, id);
            if (guaranteePolicyText == null) {
                break missingId;
            }

            return new FragmentSearchHotelRateDetailBinding((LinearLayout) rootView, bookNow, roomTypeText, roomPlanText, numPersonText, descTitle, descText, pricePerNightContainer, dateTitle, pricePerNightTitle, priceDivider, subtotalPriceTitle, subtotalPriceText, subtotalPriceDivider, serviceFeeTitle, serviceFeeText, serviceFeeContainer, serviceFeeDivider, taxTitle, taxText, taxContainer, taxDivider, pointsTitle, pointsText, pointsDivider, totalPriceText, backButton, serviceFeePolicyGroup, cancelPolicyGroup, cancelPolicyText, guaranteePolicyGroup, guaranteePolicyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
