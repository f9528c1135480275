package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of general_setting that the code uses.
 */
public final class GeneralSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView llBack;

    @NonNull
    public final LinearLayout rlGeneNotification;

    @NonNull
    public final LinearLayout rlGeneAgreement;

    @NonNull
    public final LinearLayout rlGeneTouchId;

    @NonNull
    public final LinearLayout rlGenePermission;

    private GeneralSettingBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView llBack, @NonNull LinearLayout rlGeneNotification, @NonNull LinearLayout rlGeneAgreement, @NonNull LinearLayout rlGeneTouchId, @NonNull LinearLayout rlGenePermission) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.rlGeneNotification = rlGeneNotification;
        this.rlGeneAgreement = rlGeneAgreement;
        this.rlGeneTouchId = rlGeneTouchId;
        this.rlGenePermission = rlGenePermission;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.general_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneralSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.llBack;
            AppCompatImageView llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.rlGeneNotification;
            LinearLayout rlGeneNotification = ViewBindings.findChildViewById(rootView, id);
            if (rlGeneNotification == null) {
                break missingId;
            }

            id = R.id.rlGeneAgreement;
            LinearLayout rlGeneAgreement = ViewBindings.findChildViewById(rootView, id);
            if (rlGeneAgreement == null) {
                break missingId;
            }

            id = R.id.rlGeneTouchId;
            LinearLayout rlGeneTouchId = ViewBindings.findChildViewById(rootView, id);
            if (rlGeneTouchId == null) {
                break missingId;
            }

            id = R.id.rlGenePermission;
            LinearLayout rlGenePermission = ViewBindings.findChildViewById(rootView, id);
            if (rlGenePermission == null) {
                break missingId;
            }

            return new GeneralSettingBinding((FrameLayout) rootView, llBack, rlGeneNotification, rlGeneAgreement, rlGeneTouchId, rlGenePermission);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
