/*
 * View binding for a bottom sheet layout with a web view, a close button, two loading indicators
 * and a line view. inflate builds the layout from its resource and hands the root to bind, which
 * looks up each required child by id and returns a binding holding direct references to them. The
 * root is kept as a FrameLayout and returned by both getRoot and getRootView.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WebViewBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final View line;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    /**
     * Root of the binding: the same view that was passed to bind.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final WebView webView;

    /**
     * Stores the given views as they are; bind is the path that finds and supplies them.
     */
    public WebViewBottomSheetDialogBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull LoadingView loadingView, @NonNull ContentLoadingProgressBar contentLoadingProgressBar, @NonNull WebView webView) {
        this.rootView = frameLayout;
        this.closeButton = appCompatImageView;
        this.contentContainer = constraintLayout;
        this.line = view;
        this.loadingView = loadingView;
        this.progressBar = contentLoadingProgressBar;
        this.webView = webView;
    }

    @NonNull
    public static WebViewBottomSheetDialogBinding bind(@NonNull View view) {
        // Children are looked up in a fixed order, and id always holds the one currently sought,
        // so when a lookup returns null the nested checks fall through with id naming that first
        // missing view.
        int id = R.id.close;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.contentContainer;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.line;
                View lineView = ViewBindings.findChildViewById(view, id);
                if (lineView != null) {
                    id = R.id.loadingView;
                    LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, id);
                    if (loadingView != null) {
                        id = R.id.progressBar;
                        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, id);
                        if (contentLoadingProgressBar != null) {
                            id = R.id.webView;
                            WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                            if (webView != null) {
                                // The root itself is cast to FrameLayout, so binding any other
                                // kind of root view throws ClassCastException here.
                                return new WebViewBottomSheetDialogBinding((FrameLayout) view, appCompatImageView, constraintLayout, lineView, loadingView, contentLoadingProgressBar, webView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the resource name of the
        // first missing id, so a layout lacking the webView child reports that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WebViewBottomSheetDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WebViewBottomSheetDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so inflate returns the new root rather than the
        // parent, and that root is what bind needs; attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.fragment_webview_bottom_sheet_dialog, viewGroup, false);
        // When z is true the parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }
}
