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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of hotel_rate_detail that the code uses.
 */
public final class HotelRateDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final View bookNow;

    @NonNull
    public final AppCompatTextView roomTypeName;

    @NonNull
    public final AppCompatTextView ratePlanName;

    @NonNull
    public final AppCompatTextView personsText;

    @NonNull
    public final AppCompatTextView roomTypeTitle;

    @NonNull
    public final AppCompatTextView ratePlanDescTitle;

    @NonNull
    public final AppCompatTextView ratePlanDescText;

    @NonNull
    public final LinearLayout nightlyRatesContainer;

    @NonNull
    public final AppCompatTextView nightlyRatesTitle;

    @NonNull
    public final LinearLayout fmRatesContainer;

    @NonNull
    public final LinearLayout pointsContainer;

    @NonNull
    public final AppCompatTextView pointsText;

    @NonNull
    public final AppCompatTextView moneyLabel;

    @NonNull
    public final View moneyRow;

    @NonNull
    public final AppCompatTextView moneyPrice;

    @NonNull
    public final AppCompatTextView serviceChargesPrice;

    @NonNull
    public final LinearLayout taxesContainer;

    @NonNull
    public final AppCompatTextView serviceChargesTitle;

    @NonNull
    public final View taxesRow;

    @NonNull
    public final AppCompatTextView taxesPrice;

    @NonNull
    public final LinearLayout taxesList;

    @NonNull
    public final AppCompatTextView cancelPolicyText;

    @NonNull
    public final AppCompatTextView cancelPolicyTitle;

    @NonNull
    public final AppCompatTextView guaranteePolicyText;

    @NonNull
    public final AppCompatTextView guaranteePolicyTitle;

    @NonNull
    public final LinearLayout cancelPolicyContainer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View preauthTag;

    @NonNull
    public final ComposeView addOnsCompose;

    @NonNull
    public final MaterialButton updateAddOnsButton;

    @NonNull
    public final AppCompatTextView totalPriceText;

    @NonNull
    public final AppCompatTextView priceText;

    private HotelRateDetailBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView backButton, @NonNull View bookNow, @NonNull AppCompatTextView roomTypeName, @NonNull AppCompatTextView ratePlanName, @NonNull AppCompatTextView personsText, @NonNull AppCompatTextView roomTypeTitle, @NonNull AppCompatTextView ratePlanDescTitle, @NonNull AppCompatTextView ratePlanDescText, @NonNull LinearLayout nightlyRatesContainer, @NonNull AppCompatTextView nightlyRatesTitle, @NonNull LinearLayout fmRatesContainer, @NonNull LinearLayout pointsContainer, @NonNull AppCompatTextView pointsText, @NonNull AppCompatTextView moneyLabel, @NonNull View moneyRow, @NonNull AppCompatTextView moneyPrice, @NonNull AppCompatTextView serviceChargesPrice, @NonNull LinearLayout taxesContainer, @NonNull AppCompatTextView serviceChargesTitle, @NonNull View taxesRow, @NonNull AppCompatTextView taxesPrice, @NonNull LinearLayout taxesList, @NonNull AppCompatTextView cancelPolicyText, @NonNull AppCompatTextView cancelPolicyTitle, @NonNull AppCompatTextView guaranteePolicyText, @NonNull AppCompatTextView guaranteePolicyTitle, @NonNull LinearLayout cancelPolicyContainer, @NonNull LinearLayout contentLayout, @NonNull View preauthTag, @NonNull ComposeView addOnsCompose, @NonNull MaterialButton updateAddOnsButton, @NonNull AppCompatTextView totalPriceText, @NonNull AppCompatTextView priceText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bookNow = bookNow;
        this.roomTypeName = roomTypeName;
        this.ratePlanName = ratePlanName;
        this.personsText = personsText;
        this.roomTypeTitle = roomTypeTitle;
        this.ratePlanDescTitle = ratePlanDescTitle;
        this.ratePlanDescText = ratePlanDescText;
        this.nightlyRatesContainer = nightlyRatesContainer;
        this.nightlyRatesTitle = nightlyRatesTitle;
        this.fmRatesContainer = fmRatesContainer;
        this.pointsContainer = pointsContainer;
        this.pointsText = pointsText;
        this.moneyLabel = moneyLabel;
        this.moneyRow = moneyRow;
        this.moneyPrice = moneyPrice;
        this.serviceChargesPrice = serviceChargesPrice;
        this.taxesContainer = taxesContainer;
        this.serviceChargesTitle = serviceChargesTitle;
        this.taxesRow = taxesRow;
        this.taxesPrice = taxesPrice;
        this.taxesList = taxesList;
        this.cancelPolicyText = cancelPolicyText;
        this.cancelPolicyTitle = cancelPolicyTitle;
        this.guaranteePolicyText = guaranteePolicyText;
        this.guaranteePolicyTitle = guaranteePolicyTitle;
        this.cancelPolicyContainer = cancelPolicyContainer;
        this.contentLayout = contentLayout;
        this.preauthTag = preauthTag;
        this.addOnsCompose = addOnsCompose;
        this.updateAddOnsButton = updateAddOnsButton;
        this.totalPriceText = totalPriceText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HotelRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelRateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.hotel_rate_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotelRateDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bookNow;
            View bookNow = ViewBindings.findChildViewById(rootView, id);
            if (bookNow == null) {
                break missingId;
            }

            id = R.id.roomTypeName;
            AppCompatTextView roomTypeName = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeName == null) {
                break missingId;
            }

            id = R.id.ratePlanName;
            AppCompatTextView ratePlanName = ViewBindings.findChildViewById(rootView, id);
            if (ratePlanName == null) {
                break missingId;
            }

            id = R.id.personsText;
            AppCompatTextView personsText = ViewBindings.findChildViewById(rootView, id);
            if (personsText == null) {
                break missingId;
            }

            id = R.id.roomTypeTitle;
            AppCompatTextView roomTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeTitle == null) {
                break missingId;
            }

            id = R.id.ratePlanDescTitle;
            AppCompatTextView ratePlanDescTitle = ViewBindings.findChildViewById(rootView, id);
            if (ratePlanDescTitle == null) {
                break missingId;
            }

            id = R.id.ratePlanDescText;
            AppCompatTextView ratePlanDescText = ViewBindings.findChildViewById(rootView, id);
            if (ratePlanDescText == null) {
                break missingId;
            }

            id = R.id.nightlyRatesContainer;
            LinearLayout nightlyRatesContainer = ViewBindings.findChildViewById(rootView, id);
            if (nightlyRatesContainer == null) {
                break missingId;
            }

            id = R.id.nightlyRatesTitle;
            AppCompatTextView nightlyRatesTitle = ViewBindings.findChildViewById(rootView, id);
            if (nightlyRatesTitle == null) {
                break missingId;
            }

            id = R.id.fmRatesContainer;
            LinearLayout fmRatesContainer = ViewBindings.findChildViewById(rootView, id);
            if (fmRatesContainer == null) {
                break missingId;
            }

            id = R.id.pointsContainer;
            LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
            if (pointsContainer == null) {
                break missingId;
            }

            id = R.id.pointsText;
            AppCompatTextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.moneyLabel;
            AppCompatTextView moneyLabel = ViewBindings.findChildViewById(rootView, id);
            if (moneyLabel == null) {
                break missingId;
            }

            id = R.id.moneyRow;
            View moneyRow = ViewBindings.findChildViewById(rootView, id);
            if (moneyRow == null) {
                break missingId;
            }

            id = R.id.moneyPrice;
            AppCompatTextView moneyPrice = ViewBindings.findChildViewById(rootView, id);
            if (moneyPrice == null) {
                break missingId;
            }

            id = R.id.serviceChargesPrice;
            AppCompatTextView serviceChargesPrice = ViewBindings.findChildViewById(rootView, id);
            if (serviceChargesPrice == null) {
                break missingId;
            }

            id = R.id.taxesContainer;
            LinearLayout taxesContainer = ViewBindings.findChildViewById(rootView, id);
            if (taxesContainer == null) {
                break missingId;
            }

            id = R.id.serviceChargesTitle;
            AppCompatTextView serviceChargesTitle = ViewBindings.findChildViewById(rootView, id);
            if (serviceChargesTitle == null) {
                break missingId;
            }

            id = R.id.taxesRow;
            View taxesRow = ViewBindings.findChildViewById(rootView, id);
            if (taxesRow == null) {
                break missingId;
            }

            id = R.id.taxesPrice;
            AppCompatTextView taxesPrice = ViewBindings.findChildViewById(rootView, id);
            if (taxesPrice == null) {
                break missingId;
            }

            id = R.id.taxesList;
            LinearLayout taxesList = ViewBindings.findChildViewById(rootView, id);
            if (taxesList == null) {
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

            id = R.id.cancelPolicyContainer;
            LinearLayout cancelPolicyContainer = ViewBindings.findChildViewById(rootView, id);
            if (cancelPolicyContainer == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.preauthTag;
            View preauthTag = ViewBindings.findChildViewById(rootView, id);
            if (preauthTag == null) {
                break missingId;
            }

            id = R.id.addOnsCompose;
            ComposeView addOnsCompose = ViewBindings.findChildViewById(rootView, id);
            if (addOnsCompose == null) {
                break missingId;
            }

            id = R.id.updateAddOnsButton;
            MaterialButton updateAddOnsButton = ViewBindings.findChildViewById(rootView, id);
            if (updateAddOnsButton == null) {
                break missingId;
            }

            id = R.id.totalPriceText;
            AppCompatTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }

            id = R.id.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            return new HotelRateDetailBinding((FrameLayout) rootView, backButton, bookNow, roomTypeName, ratePlanName, personsText, roomTypeTitle, ratePlanDescTitle, ratePlanDescText, nightlyRatesContainer, nightlyRatesTitle, fmRatesContainer, pointsContainer, pointsText, moneyLabel, moneyRow, moneyPrice, serviceChargesPrice, taxesContainer, serviceChargesTitle, taxesRow, taxesPrice, taxesList, cancelPolicyText, cancelPolicyTitle, guaranteePolicyText, guaranteePolicyTitle, cancelPolicyContainer, contentLayout, preauthTag, addOnsCompose, updateAddOnsButton, totalPriceText, priceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
