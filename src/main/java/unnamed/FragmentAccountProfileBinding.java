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
import cn.syvizo.android.hhonors.core.account.custom.ProfileInfoItemView;

/**
 * Holds the views of fragment_account_profile that the code uses.
 */
public final class FragmentAccountProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View profile;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ProfileInfoItemView emailItem;

    @NonNull
    public final ProfileInfoItemView paymentItem;

    @NonNull
    public final ProfileInfoItemView phoneItem;

    @NonNull
    public final ProfileInfoItemView addressItem;

    @NonNull
    public final ProfileInfoItemView countryItem;

    @NonNull
    public final ProfileInfoItemView personalInfoItem;

    @NonNull
    public final AppCompatTextView logoutButton;

    private FragmentAccountProfileBinding(@NonNull LinearLayout rootView, @NonNull View profile, @NonNull AppCompatImageView backButton, @NonNull ProfileInfoItemView emailItem, @NonNull ProfileInfoItemView paymentItem, @NonNull ProfileInfoItemView phoneItem, @NonNull ProfileInfoItemView addressItem, @NonNull ProfileInfoItemView countryItem, @NonNull ProfileInfoItemView personalInfoItem, @NonNull AppCompatTextView logoutButton) {
        this.rootView = rootView;
        this.profile = profile;
        this.backButton = backButton;
        this.emailItem = emailItem;
        this.paymentItem = paymentItem;
        this.phoneItem = phoneItem;
        this.addressItem = addressItem;
        this.countryItem = countryItem;
        this.personalInfoItem = personalInfoItem;
        this.logoutButton = logoutButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.profile;
            View profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.emailItem;
            ProfileInfoItemView emailItem = ViewBindings.findChildViewById(rootView, id);
            if (emailItem == null) {
                break missingId;
            }

            id = R.id.paymentItem;
            ProfileInfoItemView paymentItem = ViewBindings.findChildViewById(rootView, id);
            if (paymentItem == null) {
                break missingId;
            }

            id = R.id.phoneItem;
            ProfileInfoItemView phoneItem = ViewBindings.findChildViewById(rootView, id);
            if (phoneItem == null) {
                break missingId;
            }

            id = R.id.addressItem;
            ProfileInfoItemView addressItem = ViewBindings.findChildViewById(rootView, id);
            if (addressItem == null) {
                break missingId;
            }

            id = R.id.countryItem;
            ProfileInfoItemView countryItem = ViewBindings.findChildViewById(rootView, id);
            if (countryItem == null) {
                break missingId;
            }

            id = R.id.personalInfoItem;
            ProfileInfoItemView personalInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoItem == null) {
                break missingId;
            }

            id = R.id.logoutButton;
            AppCompatTextView logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            return new FragmentAccountProfileBinding((LinearLayout) rootView, profile, backButton, emailItem, paymentItem, phoneItem, addressItem, countryItem, personalInfoItem, logoutButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
