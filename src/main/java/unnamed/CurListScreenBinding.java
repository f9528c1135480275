package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

/**
 * Binding for fragment_cur_list_screen.
 */
public abstract class CurListScreenBinding extends ViewDataBinding {
    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ComposeView composeView;

    protected CurListScreenBinding(Object bindingComponent, View root, int localFieldCount, LoadingView loadingView, AppCompatImageView backButton, ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.backButton = backButton;
        this.composeView = composeView;
    }

    @NonNull
    public static CurListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (CurListScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cur_list_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CurListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurListScreenBinding bind(@NonNull View view) {
        return (CurListScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_cur_list_screen);
    }
}
