package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of item_room_rules that the code uses.
 */
public final class ItemRoomRulesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View x;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final LinearLayout serviceFeePolicyGroup;

    @NonNull
    public final AppCompatTextView serviceFeePolicyText;

    @NonNull
    public final LinearLayout cancelPolicyGroup;

    @NonNull
    public final AppCompatTextView cancelPolicyText;

    @NonNull
    public final LinearLayout guaranteePolicyGroup;

    @NonNull
    public final AppCompatTextView guaranteePolicyText;

    private ItemRoomRulesBinding(@NonNull FrameLayout rootView, @NonNull View x, @NonNull AppCompatTextView title, @NonNull LinearLayout serviceFeePolicyGroup, @NonNull AppCompatTextView serviceFeePolicyText, @NonNull LinearLayout cancelPolicyGroup, @NonNull AppCompatTextView cancelPolicyText, @NonNull LinearLayout guaranteePolicyGroup, @NonNull AppCompatTextView guaranteePolicyText) {
        this.rootView = rootView;
        this.x = x;
        this.title = title;
        this.serviceFeePolicyGroup = serviceFeePolicyGroup;
        this.serviceFeePolicyText = serviceFeePolicyText;
        this.cancelPolicyGroup = cancelPolicyGroup;
        this.cancelPolicyText = cancelPolicyText;
        this.guaranteePolicyGroup = guaranteePolicyGroup;
        this.guaranteePolicyText = guaranteePolicyText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomRulesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.x;
            View x = ViewBindings.findChildViewById(rootView, id);
            if (x == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.serviceFeePolicyGroup;
            LinearLayout serviceFeePolicyGroup = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeePolicyGroup == null) {
                break missingId;
            }

            id = R.id.serviceFeePolicyText;
            AppCompatTextView serviceFeePolicyText = ViewBindings.findChildViewById(rootView, id);
            if (serviceFeePolicyText == null) {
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

            return new ItemRoomRulesBinding((FrameLayout) rootView, x, title, serviceFeePolicyGroup, serviceFeePolicyText, cancelPolicyGroup, cancelPolicyText, guaranteePolicyGroup, guaranteePolicyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
