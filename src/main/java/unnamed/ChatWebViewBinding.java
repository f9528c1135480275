package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

/**
 * Holds the views of chat_web_view that the code uses.
 */
public final class ChatWebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatTextView title;

    private ChatWebViewBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingView, @NonNull WebView webView, @NonNull ConstraintLayout container, @NonNull AppCompatImageView back, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.webView = webView;
        this.container = container;
        this.back = back;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ChatWebViewBinding((FrameLayout) rootView, loadingView, webView, container, back, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
