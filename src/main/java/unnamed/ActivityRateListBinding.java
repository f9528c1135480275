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
 * Holds the views of activity_rate_list that the code uses.
 */
public final class ActivityRateListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View submitRates;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView personText;

    @NonNull
    public final AppCompatTextView adjoiningRoomLabel;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView ratePlanText;

    private ActivityRateListBinding(@NonNull LinearLayout rootView, @NonNull View submitRates, @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView personText, @NonNull AppCompatTextView adjoiningRoomLabel, @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView ratePlanText) {
        this.rootView = rootView;
        this.submitRates = submitRates;
        this.backButton = backButton;
        this.personText = personText;
        this.adjoiningRoomLabel = adjoiningRoomLabel;
        this.priceText = priceText;
        this.ratePlanText = ratePlanText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRateListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.submitRates;
            View submitRates = ViewBindings.findChildViewById(rootView, id);
            if (submitRates == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.personText;
            AppCompatTextView personText = ViewBindings.findChildViewById(rootView, id);
            if (personText == null) {
                break missingId;
            }

            id = R.id.adjoiningRoomLabel;
            AppCompatTextView adjoiningRoomLabel = ViewBindings.findChildViewById(rootView, id);
            if (adjoiningRoomLabel == null) {
                break missingId;
            }

            id = R.id.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.ratePlanText;
            AppCompatTextView ratePlanText = ViewBindings.findChildViewById(rootView, id);
            if (ratePlanText == null) {
                break missingId;
            }

            return new ActivityRateListBinding((LinearLayout) rootView, submitRates, backButton, personText, adjoiningRoomLabel, priceText, ratePlanText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
