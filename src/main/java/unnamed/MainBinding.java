package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_main.
 */
public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final View reloader;

    @NonNull
    public final View chat;

    @NonNull
    public final View networkChecker;

    @NonNull
    public final View blocker;

    @NonNull
    public final View loading;

    @NonNull
    public final TextView loadingTitleText;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final FrameLayout searchPlaceHolder;

    @NonNull
    public final FrameLayout twoFaPlaceHolder;

    @NonNull
    public final ConstraintLayout rootLayout;

    protected MainBinding(Object bindingComponent, View root, int localFieldCount, BottomNavigationView navigation, View reloader, View chat, View networkChecker, View blocker, View loading, TextView loadingTitleText, FrameLayout mainContainer, FrameLayout searchPlaceHolder, FrameLayout twoFaPlaceHolder, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.navigation = navigation;
        this.reloader = reloader;
        this.chat = chat;
        this.networkChecker = networkChecker;
        this.blocker = blocker;
        this.loading = loading;
        this.loadingTitleText = loadingTitleText;
        this.mainContainer = mainContainer;
        this.searchPlaceHolder = searchPlaceHolder;
        this.twoFaPlaceHolder = twoFaPlaceHolder;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (MainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding bind(@NonNull View view) {
        return (MainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
