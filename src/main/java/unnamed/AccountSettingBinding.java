package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

/**
 * Holds the views of account_setting that the code uses.
 */
public final class AccountSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIv;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeLayout;

    private AccountSettingBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingView,
            @NonNull androidx.appcompat.widget.AppCompatImageView backIv,
            @NonNull androidx.compose.ui.platform.ComposeView composeLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.backIv = backIv;
        this.composeLayout = composeLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.backIv;
            androidx.appcompat.widget.AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.composeLayout;
            androidx.compose.ui.platform.ComposeView composeLayout = ViewBindings.findChildViewById(rootView, id);
            if (composeLayout == null) {
                break missingId;
            }

            return new AccountSettingBinding((FrameLayout) rootView, loadingView, backIv, composeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
