package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of item_campaign_registration_in: what a member already registered for the campaign sees.
 */
public final class ItemCampaignRegistrationInBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MaterialButton orderNow;

    @NonNull
    public final AppCompatTextView term;

    @NonNull
    public final AppCompatTextView faq;

    private ItemCampaignRegistrationInBinding(@NonNull LinearLayout container, @NonNull MaterialButton orderNow,
            @NonNull AppCompatTextView term, @NonNull AppCompatTextView faq) {
        this.container = container;
        this.orderNow = orderNow;
        this.term = term;
        this.faq = faq;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static ItemCampaignRegistrationInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_campaign_registration_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCampaignRegistrationInBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.orderNow;
            MaterialButton orderNow = ViewBindings.findChildViewById(rootView, id);
            if (orderNow == null) {
                break missingId;
            }

            id = R.id.term;
            AppCompatTextView term = ViewBindings.findChildViewById(rootView, id);
            if (term == null) {
                break missingId;
            }

            id = R.id.faq;
            AppCompatTextView faq = ViewBindings.findChildViewById(rootView, id);
            if (faq == null) {
                break missingId;
            }

            return new ItemCampaignRegistrationInBinding((LinearLayout) rootView, orderNow, term, faq);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
