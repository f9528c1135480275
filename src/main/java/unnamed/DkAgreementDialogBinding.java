package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of dk_agreement_dialog that the code uses.
 */
public final class DkAgreementDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final WebView webView;

    @NonNull
    public final MaterialButton agreeButton;

    @NonNull
    public final MaterialButton disagreeButton;

    @NonNull
    public final LoadingView loadingView;

    private DkAgreementDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull WebView webView, @NonNull MaterialButton agreeButton, @NonNull MaterialButton disagreeButton, @NonNull LoadingView loadingView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DkAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DkAgreementDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dk_agreement_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DkAgreementDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.agreeButton;
            MaterialButton agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.disagreeButton;
            MaterialButton disagreeButton = ViewBindings.findChildViewById(rootView, id);
            if (disagreeButton == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            return new DkAgreementDialogBinding((FrameLayout) rootView, contentLayout, webView, agreeButton, disagreeButton, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
