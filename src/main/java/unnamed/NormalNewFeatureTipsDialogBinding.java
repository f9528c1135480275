package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of normal_new_feature_tips_dialog that the code uses.
 */
public final class NormalNewFeatureTipsDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView contentView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView subContentView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialButton confirmButton;

    private NormalNewFeatureTipsDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView contentView, @NonNull LinearLayout container, @NonNull AppCompatTextView subContentView, @NonNull AppCompatImageView iconView, @NonNull MaterialButton confirmButton) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.container = container;
        this.subContentView = subContentView;
        this.iconView = iconView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NormalNewFeatureTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NormalNewFeatureTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.normal_new_feature_tips_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NormalNewFeatureTipsDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.contentView;
            AppCompatTextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.subContentView;
            AppCompatTextView subContentView = ViewBindings.findChildViewById(rootView, id);
            if (subContentView == null) {
                break missingId;
            }

            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new NormalNewFeatureTipsDialogBinding((FrameLayout) rootView, titleView, contentView, container, subContentView, iconView, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
