package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

/**
 * Holds the views of notification_setting that the code uses.
 */
public final class NotificationSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView llBack;

    @NonNull
    public final LoadingView loading;

    @NonNull
    public final LinearLayout rlApp;

    @NonNull
    public final AppCompatCheckBox switchButtonApp;

    @NonNull
    public final AppCompatTextView tvGeneAppNotificationTitle;

    @NonNull
    public final AppCompatTextView tvGeneAppNotificationDesc;

    @NonNull
    public final LinearLayout rlIrd;

    @NonNull
    public final AppCompatCheckBox switchbuttonIrd;

    @NonNull
    public final AppCompatTextView tvGeneIrdNotificationTitle;

    @NonNull
    public final AppCompatTextView tvGeneNotificationIrdDesc;

    private NotificationSettingBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView llBack, @NonNull LoadingView loading, @NonNull LinearLayout rlApp, @NonNull AppCompatCheckBox switchButtonApp, @NonNull AppCompatTextView tvGeneAppNotificationTitle, @NonNull AppCompatTextView tvGeneAppNotificationDesc, @NonNull LinearLayout rlIrd, @NonNull AppCompatCheckBox switchbuttonIrd, @NonNull AppCompatTextView tvGeneIrdNotificationTitle, @NonNull AppCompatTextView tvGeneNotificationIrdDesc) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.loading = loading;
        this.rlApp = rlApp;
        this.switchButtonApp = switchButtonApp;
        this.tvGeneAppNotificationTitle = tvGeneAppNotificationTitle;
        this.tvGeneAppNotificationDesc = tvGeneAppNotificationDesc;
        this.rlIrd = rlIrd;
        this.switchbuttonIrd = switchbuttonIrd;
        this.tvGeneIrdNotificationTitle = tvGeneIrdNotificationTitle;
        this.tvGeneNotificationIrdDesc = tvGeneNotificationIrdDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.llBack;
            AppCompatImageView llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.loading;
            LoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.rlApp;
            LinearLayout rlApp = ViewBindings.findChildViewById(rootView, id);
            if (rlApp == null) {
                break missingId;
            }

            id = R.id.switchButtonApp;
            AppCompatCheckBox switchButtonApp = ViewBindings.findChildViewById(rootView, id);
            if (switchButtonApp == null) {
                break missingId;
            }

            id = R.id.tvGeneAppNotificationTitle;
            AppCompatTextView tvGeneAppNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGeneAppNotificationTitle == null) {
                break missingId;
            }

            id = R.id.tvGeneAppNotificationDesc;
            AppCompatTextView tvGeneAppNotificationDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGeneAppNotificationDesc == null) {
                break missingId;
            }

            id = R.id.rlIrd;
            LinearLayout rlIrd = ViewBindings.findChildViewById(rootView, id);
            if (rlIrd == null) {
                break missingId;
            }

            id = R.id.switchbuttonIrd;
            AppCompatCheckBox switchbuttonIrd = ViewBindings.findChildViewById(rootView, id);
            if (switchbuttonIrd == null) {
                break missingId;
            }

            id = R.id.tvGeneIrdNotificationTitle;
            AppCompatTextView tvGeneIrdNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGeneIrdNotificationTitle == null) {
                break missingId;
            }

            id = R.id.tvGeneNotificationIrdDesc;
            AppCompatTextView tvGeneNotificationIrdDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGeneNotificationIrdDesc == null) {
                break missingId;
            }

            return new NotificationSettingBinding((FrameLayout) rootView, llBack, loading, rlApp, switchButtonApp, tvGeneAppNotificationTitle, tvGeneAppNotificationDesc, rlIrd, switchbuttonIrd, tvGeneIrdNotificationTitle, tvGeneNotificationIrdDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
