package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of view_profile_info_item that the code uses.
 */
public final class ViewProfileInfoItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView defaultText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView itemNameText;

    private ViewProfileInfoItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView defaultText, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView itemNameText) {
        this.rootView = rootView;
        this.valueText = valueText;
        this.defaultText = defaultText;
        this.icon = icon;
        this.itemNameText = itemNameText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_profile_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfileInfoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.defaultText;
            AppCompatTextView defaultText = ViewBindings.findChildViewById(rootView, id);
            if (defaultText == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.itemNameText;
            AppCompatTextView itemNameText = ViewBindings.findChildViewById(rootView, id);
            if (itemNameText == null) {
                break missingId;
            }

            return new ViewProfileInfoItemBinding((FrameLayout) rootView, valueText, defaultText, icon, itemNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
