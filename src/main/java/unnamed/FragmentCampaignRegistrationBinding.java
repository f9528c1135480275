package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of fragment_campaign_registration that the code uses.
 */
public final class FragmentCampaignRegistrationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemCampaignRegistrationInBinding groupIn;

    @NonNull
    public final ItemCampaignRegistrationOutBinding groupOut;

    @NonNull
    public final ItemCampaignRegistrationHeaderBinding header;

    @NonNull
    public final AppCompatImageView close;

    private FragmentCampaignRegistrationBinding(@NonNull LinearLayout rootView, @NonNull ItemCampaignRegistrationInBinding groupIn, @NonNull ItemCampaignRegistrationOutBinding groupOut, @NonNull ItemCampaignRegistrationHeaderBinding header, @NonNull AppCompatImageView close) {
        this.rootView = rootView;
        this.groupIn = groupIn;
        this.groupOut = groupOut;
        this.header = header;
        this.close = close;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCampaignRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCampaignRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_campaign_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCampaignRegistrationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.groupIn;
            View groupIn = ViewBindings.findChildViewById(rootView, id);
            if (groupIn == null) {
                break missingId;
            }

            id = R.id.groupOut;
            View groupOut = ViewBindings.findChildViewById(rootView, id);
            if (groupOut == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            return new FragmentCampaignRegistrationBinding((LinearLayout) rootView, ItemCampaignRegistrationInBinding.bind(groupIn),
                    ItemCampaignRegistrationOutBinding.bind(groupOut), ItemCampaignRegistrationHeaderBinding.bind(header), close);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
