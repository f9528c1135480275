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
 * Holds the views of fragment_account_setting_screen that the code uses.
 */
public final class FragmentAccountSettingScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View subscriptionSettingView;

    @NonNull
    public final AppCompatTextView logOutButton;

    @NonNull
    public final View touchIdSettingView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final View statementSettingView;

    @NonNull
    public final View languageSettingView;

    @NonNull
    public final View linkedAccountSettingView;

    @NonNull
    public final View invoiceSettingView;

    @NonNull
    public final View personalInfoSettingView;

    @NonNull
    public final View developerSettingView;

    @NonNull
    public final AppCompatTextView versionText;

    @NonNull
    public final AppCompatTextView copyrightText;

    private FragmentAccountSettingScreenBinding(@NonNull LinearLayout rootView, @NonNull View subscriptionSettingView, @NonNull AppCompatTextView logOutButton, @NonNull View touchIdSettingView, @NonNull AppCompatImageView backButton, @NonNull View statementSettingView, @NonNull View languageSettingView, @NonNull View linkedAccountSettingView, @NonNull View invoiceSettingView, @NonNull View personalInfoSettingView, @NonNull View developerSettingView, @NonNull AppCompatTextView versionText, @NonNull AppCompatTextView copyrightText) {
        this.rootView = rootView;
        this.subscriptionSettingView = subscriptionSettingView;
        this.logOutButton = logOutButton;
        this.touchIdSettingView = touchIdSettingView;
        this.backButton = backButton;
        this.statementSettingView = statementSettingView;
        this.languageSettingView = languageSettingView;
        this.linkedAccountSettingView = linkedAccountSettingView;
        this.invoiceSettingView = invoiceSettingView;
        this.personalInfoSettingView = personalInfoSettingView;
        this.developerSettingView = developerSettingView;
        this.versionText = versionText;
        this.copyrightText = copyrightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountSettingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_setting_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountSettingScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.subscriptionSettingView;
            View subscriptionSettingView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionSettingView == null) {
                break missingId;
            }

            id = R.id.logOutButton;
            AppCompatTextView logOutButton = ViewBindings.findChildViewById(rootView, id);
            if (logOutButton == null) {
                break missingId;
            }

            id = R.id.touchIdSettingView;
            View touchIdSettingView = ViewBindings.findChildViewById(rootView, id);
            if (touchIdSettingView == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.statementSettingView;
            View statementSettingView = ViewBindings.findChildViewById(rootView, id);
            if (statementSettingView == null) {
                break missingId;
            }

            id = R.id.languageSettingView;
            View languageSettingView = ViewBindings.findChildViewById(rootView, id);
            if (languageSettingView == null) {
                break missingId;
            }

            id = R.id.linkedAccountSettingView;
            View linkedAccountSettingView = ViewBindings.findChildViewById(rootView, id);
            if (linkedAccountSettingView == null) {
                break missingId;
            }

            id = R.id.invoiceSettingView;
            View invoiceSettingView = ViewBindings.findChildViewById(rootView, id);
            if (invoiceSettingView == null) {
                break missingId;
            }

            id = R.id.personalInfoSettingView;
            View personalInfoSettingView = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoSettingView == null) {
                break missingId;
            }

            id = R.id.developerSettingView;
            View developerSettingView = ViewBindings.findChildViewById(rootView, id);
            if (developerSettingView == null) {
                break missingId;
            }

            id = R.id.versionText;
            AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.copyrightText;
            AppCompatTextView copyrightText = ViewBindings.findChildViewById(rootView, id);
            if (copyrightText == null) {
                break missingId;
            }

            return new FragmentAccountSettingScreenBinding((LinearLayout) rootView, subscriptionSettingView, logOutButton, touchIdSettingView, backButton, statementSettingView, languageSettingView, linkedAccountSettingView, invoiceSettingView, personalInfoSettingView, developerSettingView, versionText, copyrightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
