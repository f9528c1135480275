package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_web_view_js_bridge.
 */
public abstract class UnlpJsBridgeWebViewScreenBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MaterialButton closeButton;

    protected UnlpJsBridgeWebViewScreenBinding(Object bindingComponent, View root, int localFieldCount, WebView webView, LoadingView loadingView, AppCompatTextView titleView, AppCompatImageView backButton, LinearLayout container, MaterialButton closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.loadingView = loadingView;
        this.titleView = titleView;
        this.backButton = backButton;
        this.container = container;
        this.closeButton = closeButton;
    }

    @NonNull
    public static UnlpJsBridgeWebViewScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (UnlpJsBridgeWebViewScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view_js_bridge, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnlpJsBridgeWebViewScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnlpJsBridgeWebViewScreenBinding bind(@NonNull View view) {
        return (UnlpJsBridgeWebViewScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web_view_js_bridge);
    }
}
