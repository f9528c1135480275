package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import cn.syvizo.android.hhonors.core.custom.PointsSeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of points_allocate_item that the code uses.
 */
public final class PointsAllocateItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PointsSeekBar pointsSeekBar;

    @NonNull
    public final AppCompatTextView pointsText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ProgressBar plusButton;

    @NonNull
    public final ProgressBar minusButton;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatTextView tempPriceText;

    @NonNull
    public final AppCompatTextView tempTaxText;

    @NonNull
    public final AppCompatTextView serviceText;

    @NonNull
    public final AppCompatTextView serviceLabel;

    @NonNull
    public final AppCompatTextView priceLabel;

    @NonNull
    public final AppCompatTextView taxLabel;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final AppCompatTextView pointsSubText;

    @NonNull
    public final AppCompatImageView subPointsIcon;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton resetButton;

    @NonNull
    public final AppCompatTextView selectLabel;

    @NonNull
    public final View badge;

    @NonNull
    public final View spinner;

    @NonNull
    public final AppCompatTextView roomTypeLabel;

    @NonNull
    public final AppCompatTextView roomTypeName;

    @NonNull
    public final AppCompatTextView roomTypeStrike;

    @NonNull
    public final AppCompatTextView ratePlanText;

    @NonNull
    public final AppCompatTextView pamBonusBadge;

    @NonNull
    public final LinearLayout pamSection;

    @NonNull
    public final View pamDivider;

    private PointsAllocateItemBinding(@NonNull FrameLayout rootView, @NonNull PointsSeekBar pointsSeekBar, @NonNull AppCompatTextView pointsText, @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView titleText, @NonNull ProgressBar plusButton, @NonNull ProgressBar minusButton, @NonNull MaterialButton submitButton, @NonNull AppCompatTextView tempPriceText, @NonNull AppCompatTextView tempTaxText, @NonNull AppCompatTextView serviceText, @NonNull AppCompatTextView serviceLabel, @NonNull AppCompatTextView priceLabel, @NonNull AppCompatTextView taxLabel, @NonNull AppCompatTextView totalText, @NonNull AppCompatTextView pointsSubText, @NonNull AppCompatImageView subPointsIcon, @NonNull MaterialButton cancelButton, @NonNull MaterialButton resetButton, @NonNull AppCompatTextView selectLabel, @NonNull View badge, @NonNull View spinner, @NonNull AppCompatTextView roomTypeLabel, @NonNull AppCompatTextView roomTypeName, @NonNull AppCompatTextView roomTypeStrike, @NonNull AppCompatTextView ratePlanText, @NonNull AppCompatTextView pamBonusBadge, @NonNull LinearLayout pamSection, @NonNull View pamDivider) {
        this.rootView = rootView;
        this.pointsSeekBar = pointsSeekBar;
        this.pointsText = pointsText;
        this.priceText = priceText;
        this.titleText = titleText;
        this.plusButton = plusButton;
        this.minusButton = minusButton;
        this.submitButton = submitButton;
        this.tempPriceText = tempPriceText;
        this.tempTaxText = tempTaxText;
        this.serviceText = serviceText;
        this.serviceLabel = serviceLabel;
        this.priceLabel = priceLabel;
        this.taxLabel = taxLabel;
        this.totalText = totalText;
        this.pointsSubText = pointsSubText;
        this.subPointsIcon = subPointsIcon;
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        this.selectLabel = selectLabel;
        this.badge = badge;
        this.spinner = spinner;
        this.roomTypeLabel = roomTypeLabel;
        this.roomTypeName = roomTypeName;
        this.roomTypeStrike = roomTypeStrike;
        this.ratePlanText = ratePlanText;
        this.pamBonusBadge = pamBonusBadge;
        this.pamSection = pamSection;
        this.pamDivider = pamDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PointsAllocateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PointsAllocateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.points_allocate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PointsAllocateItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pointsSeekBar;
            PointsSeekBar pointsSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (pointsSeekBar == null) {
                break missingId;
            }

            id = R.id.pointsText;
            AppCompatTextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.plusButton;
            ProgressBar plusButton = ViewBindings.findChildViewById(rootView, id);
            if (plusButton == null) {
                break missingId;
            }

            id = R.id.minusButton;
            ProgressBar minusButton = ViewBindings.findChildViewById(rootView, id);
            if (minusButton == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.tempPriceText;
            AppCompatTextView tempPriceText = ViewBindings.findChildViewById(rootView, id);
            if (tempPriceText == null) {
                break missingId;
            }

            id = R.id.tempTaxText;
            AppCompatTextView tempTaxText = ViewBindings.findChildViewById(rootView, id);
            if (tempTaxText == null) {
                break missingId;
            }

            id = R.id.serviceText;
            AppCompatTextView serviceText = ViewBindings.findChildViewById(rootView, id);
            if (serviceText == null) {
                break missingId;
            }

            id = R.id.serviceLabel;
            AppCompatTextView serviceLabel = ViewBindings.findChildViewById(rootView, id);
            if (serviceLabel == null) {
                break missingId;
            }

            id = R.id.priceLabel;
            AppCompatTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.taxLabel;
            AppCompatTextView taxLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxLabel == null) {
                break missingId;
            }

            id = R.id.totalText;
            AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.pointsSubText;
            AppCompatTextView pointsSubText = ViewBindings.findChildViewById(rootView, id);
            if (pointsSubText == null) {
                break missingId;
            }

            id = R.id.subPointsIcon;
            AppCompatImageView subPointsIcon = ViewBindings.findChildViewById(rootView, id);
            if (subPointsIcon == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.resetButton;
            MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.selectLabel;
            AppCompatTextView selectLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectLabel == null) {
                break missingId;
            }

            id = R.id.badge;
            View badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.spinner;
            View spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.roomTypeLabel;
            AppCompatTextView roomTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeLabel == null) {
                break missingId;
            }

            id = R.id.roomTypeName;
            AppCompatTextView roomTypeName = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeName == null) {
                break missingId;
            }

            id = R.id.roomTypeStrike;
            AppCompatTextView roomTypeStrike = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeStrike == null) {
                break missingId;
            }

            id = R.id.ratePlanText;
            AppCompatTextView ratePlanText = ViewBindings.findChildViewById(rootView, id);
            if (ratePlanText == null) {
                break missingId;
            }

            id = R.id.pamBonusBadge;
            AppCompatTextView pamBonusBadge = ViewBindings.findChildViewById(rootView, id);
            if (pamBonusBadge == null) {
                break missingId;
            }

            id = R.id.pamSection;
            LinearLayout pamSection = ViewBindings.findChildViewById(rootView, id);
            if (pamSection == null) {
                break missingId;
            }

            id = R.id.pamDivider;
            View pamDivider = ViewBindings.findChildViewById(rootView, id);
            if (pamDivider == null) {
                break missingId;
            }

            return new PointsAllocateItemBinding((FrameLayout) rootView, pointsSeekBar, pointsText, priceText, titleText, plusButton, minusButton, submitButton, tempPriceText, tempTaxText, serviceText, serviceLabel, priceLabel, taxLabel, totalText, pointsSubText, subPointsIcon, cancelButton, resetButton, selectLabel, badge, spinner, roomTypeLabel, roomTypeName, roomTypeStrike, ratePlanText, pamBonusBadge, pamSection, pamDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
