package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of upgrade_tips that the code uses.
 */
public final class UpgradeTipsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout tips;

    @NonNull
    public final AppCompatImageView dismissView;

    private UpgradeTipsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView dismissView) {
        this.rootView = rootView;
        this.tips = rootView;
        this.dismissView = dismissView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.upgrade_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeTipsBinding bind(@NonNull View rootView) {
        AppCompatImageView dismissView = ViewBindings.findChildViewById(rootView, R.id.dismissView);
        if (dismissView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dismissView)));
        }
        return new UpgradeTipsBinding((FrameLayout) rootView, dismissView);
    }
}
