package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of fragment_force_upgrade that the code uses.
 */
public final class FragmentForceUpgradeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout storeSection;

    @NonNull
    public final TextView playStoreText;

    @NonNull
    public final TextView confirmUrlText;

    @NonNull
    public final TextView dismissText;

    private FragmentForceUpgradeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout storeSection, @NonNull TextView playStoreText, @NonNull TextView confirmUrlText, @NonNull TextView dismissText) {
        this.rootView = rootView;
        this.storeSection = storeSection;
        this.playStoreText = playStoreText;
        this.confirmUrlText = confirmUrlText;
        this.dismissText = dismissText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForceUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_force_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForceUpgradeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.storeSection;
            LinearLayout storeSection = ViewBindings.findChildViewById(rootView, id);
            if (storeSection == null) {
                break missingId;
            }

            id = R.id.playStoreText;
            TextView playStoreText = ViewBindings.findChildViewById(rootView, id);
            if (playStoreText == null) {
                break missingId;
            }

            id = R.id.confirmUrlText;
            TextView confirmUrlText = ViewBindings.findChildViewById(rootView, id);
            if (confirmUrlText == null) {
                break missingId;
            }

            id = R.id.dismissText;
            TextView dismissText = ViewBindings.findChildViewById(rootView, id);
            if (dismissText == null) {
                break missingId;
            }

            return new FragmentForceUpgradeBinding((LinearLayout) rootView, storeSection, playStoreText, confirmUrlText, dismissText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
